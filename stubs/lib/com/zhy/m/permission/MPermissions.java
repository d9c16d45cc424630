/* Stand-in for the MPermissions library, which no registry serves: asks the system, then runs the
 * fragment's @PermissionGrant or @PermissionDenied method of the request code. */
package com.zhy.m.permission;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class MPermissions {
    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        // This stub always asks the system; the library runs the grant method at once when every
        // permission is already held.
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        try {
            for (Method method : fragment.getClass().getMethods()) {
                PermissionGrant grant = method.getAnnotation(PermissionGrant.class);
                PermissionDenied denied = method.getAnnotation(PermissionDenied.class);
                if (granted ? grant != null && grant.value() == requestCode : denied != null && denied.value() == requestCode) {
                    method.invoke(fragment);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
