/* Stand-in for the MPermissions library, which no registry serves. */
package com.zhy.m.permission;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionGrant {
    int value();
}
