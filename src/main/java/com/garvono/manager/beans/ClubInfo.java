/*
 * Club id and name from the club reply, also saved to preferences.
 */
package com.garvono.manager.beans;

public class ClubInfo {
    public String id;
    public String name;
}
