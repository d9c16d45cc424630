/*
 * Bad comment record filled from server JSON; toString yields the "userName: content" text shown
 * in lists and in the detail view.
 */
package com.garvono.manager.beans;

public class BadComment {
    public String id;
    public String userName;
    public String content;
    public String phoneNum;
    public String userEmchatId;
    public String avatarUrl;
    public String status;
    public String returnStatus;

    @Override
    public String toString() {
        return userName + ": " + content;
    }
}
