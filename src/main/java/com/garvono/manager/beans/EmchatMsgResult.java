package com.garvono.manager.beans;

/** The count of unread chat messages, posted on MsgBus whenever it changes. */
public class EmchatMsgResult {
    public final int unreadCount;

    public EmchatMsgResult(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
