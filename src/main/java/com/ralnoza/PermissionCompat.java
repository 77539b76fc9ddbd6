/*
 * Static native requestPermissions that takes the Activity first, plus a private isStorage test on
 * a single permission name.
 */
package com.ralnoza;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidoyunclub._4;

import java.util.ArrayList;
import java.util.List;

public final class PermissionCompat {

    public static void requestPermissions(Activity activity, String[] perms, int requestCode) {
        List<String> storage = new ArrayList<>(), rest = new ArrayList<>();
        for (String perm : perms) (isStorage(perm) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? storage : rest).add(perm);
        if (!storage.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new PermissionCompat$1(activity, requestCode,
                    storage.toArray(new String[0]), new int[storage.size()]));
        }
        if (!rest.isEmpty()) activity.requestPermissions(rest.toArray(new String[0]), requestCode);
    }

    private static boolean isStorage(String permission) {
        return Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission);
    }

    private PermissionCompat() {
    }

    static {
        _4.register(25, PermissionCompat.class);
    }
}
