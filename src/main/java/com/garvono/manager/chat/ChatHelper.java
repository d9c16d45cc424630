/*
 * Links the chat screen to the rest of the app: init forwards unread-count changes as
 * EmchatMsgResult messages on the bus, and startChat opens the chat screen for one user.
 */
package com.garvono.manager.chat;

import android.content.*;
import android.os.*;

import com.garvono.manager.ManagerApplication;
import com.garvono.manager.beans.EmchatMsgResult;
import com.garvono.manager.msg.MsgBus;

import emchat.ChatActivity;

public class ChatHelper {
    public static void init() {
        ChatActivity.setUnreadListener(new ChatActivity.UnreadListener() {
            @Override
            public void onUnreadChanged(final int unreadCount) {
                // Posting through the main looper means subscribers always get the count on the
                // main thread, whatever thread reports the change, so they can update views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MsgBus.getInstance().post(new EmchatMsgResult(unreadCount));
                    }
                });
            }
        });
    }

    public static void startChat(String emchatId, String userName, String userAvatar) {
        Context context = ManagerApplication.getContext();
        // Starting an activity from the application context rather than from an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it Android rejects this call.
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", emchatId)
                .putExtra("userName", userName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
