/*
 * Static native show(String), returning a boolean, alongside isForeground and a private app() that
 * returns a Context.
 */
package com.ralnoza;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidoyunclub._4;

public final class SiteToast {

    public static boolean isForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public static boolean show(final String text) {
        Context c = app();
        if (c == null || !isForeground()) return false;
        new Handler(Looper.getMainLooper()).post(new SiteToast$1(c, text));
        return true;
    }

    private SiteToast() {
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static {
        _4.register(28, SiteToast.class);
    }
}
