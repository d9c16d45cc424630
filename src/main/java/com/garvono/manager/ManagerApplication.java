/*
 * Stores the application context in a static field when the process starts, so helpers without a
 * context can reach it, then registers the chat unread listener.
 */
package com.garvono.manager;

import android.app.Application;
import android.content.Context;

import com.garvono.manager.chat.ChatHelper;

public class ManagerApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ChatHelper.init();
    }
}
