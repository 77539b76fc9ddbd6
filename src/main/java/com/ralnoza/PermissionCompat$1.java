/*
 * Runnable that captures an Activity with a request code, permission names and an int[] of
 * results. The last three match the arguments of Activity.onRequestPermissionsResult, and the
 * native run uses them.
 */
package com.ralnoza;

import android.app.Activity;

import androidoyunclub._4;

class PermissionCompat$1 implements Runnable {
    final int val$code;
    final Activity val$a;
    final int[] val$granted;
    final String[] val$perms;

    static {
        _4.register(26, PermissionCompat$1.class);
    }

    PermissionCompat$1(Activity activity, int requestCode, String[] perms, int[] granted) {
        this.val$a = activity;
        this.val$code = requestCode;
        this.val$perms = perms;
        this.val$granted = granted;
    }

    @Override // java.lang.Runnable
    public void run() {
        val$a.onRequestPermissionsResult(val$code, val$perms, val$granted);
    }
}
