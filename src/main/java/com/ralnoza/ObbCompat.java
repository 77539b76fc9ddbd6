/*
 * Static native helpers around PackageInfo version codes. versionCode is synchronized on the
 * class, so concurrent callers run it one at a time. Static fields initialise in textual order, so
 * sChosen is already -1 when native_clinit runs after _4.register.
 */
package com.ralnoza;

import android.content.pm.PackageInfo;

import androidoyunclub._4;

import java.util.Properties;

public final class ObbCompat {

    private static final String TAG = "ABSW64";

    private static int sChosen = -1;

    public static synchronized native int versionCode(PackageInfo info);

    public static native int mainVersion(int versionCode);

    private static native int choose(PackageInfo info);

    private static native Properties loadVariants();

    static native String detectGpu();

    private static native int parse(String title, int fallbackCode);

    private ObbCompat() {
    }

    static {
        _4.register(19, ObbCompat.class);
        native_clinit();
    }

    private static native void native_clinit();
}
