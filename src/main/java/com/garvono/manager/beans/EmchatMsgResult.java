/*
 * Bus message carrying the chat unread count for the main screen's badge.
 */
package com.garvono.manager.beans;

public class EmchatMsgResult {
    public final int unreadCount;

    public EmchatMsgResult(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
