/*
 * Reads string resources through the stored application context, so callers need no context of
 * their own.
 */
package com.garvono.manager.common;

import com.garvono.manager.ManagerApplication;

public class ResourceUtils {
    public static String getString(int resId) {
        return ManagerApplication.getContext().getString(resId);
    }
}
