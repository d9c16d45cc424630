/*
 * Pairs an action code with its label; toString returns the label because ArrayAdapter shows each
 * item's toString, and getType tells the chooser which action was picked.
 */
package com.garvono.manager.common;

public class ContactChoice {
    private final int type;
    private final String label;

    public ContactChoice(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return label;
    }
}
