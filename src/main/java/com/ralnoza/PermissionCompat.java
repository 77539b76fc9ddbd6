/*
 * Static native requestPermissions that takes the Activity first, plus a private isStorage test on
 * a single permission name.
 */
package com.ralnoza;

import android.app.Activity;

import androidoyunclub._4;

public final class PermissionCompat {

    public static native void requestPermissions(Activity activity, String[] perms, int requestCode);

    private static native boolean isStorage(String permission);

    private PermissionCompat() {
    }

    static {
        _4.register(25, PermissionCompat.class);
    }
}
