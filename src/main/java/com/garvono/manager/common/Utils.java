/*
 * Small shared helpers: a short toast, and a text check that treats null and empty alike.
 */
package com.garvono.manager.common;

import android.content.Context;
import android.widget.Toast;

public class Utils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Whitespace-only text counts as not empty.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
