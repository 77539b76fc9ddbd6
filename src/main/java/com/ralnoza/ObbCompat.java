/*
 * Static native helpers around PackageInfo version codes. versionCode is synchronized on the
 * class, so concurrent callers run it one at a time. Static fields initialise in textual order, so
 * sChosen is already -1 when native_clinit runs after _4.register.
 */
package com.ralnoza;

import android.content.pm.PackageInfo;
import android.util.Log;

import androidoyunclub._4;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

public final class ObbCompat {

    private static final String TAG = "ABSW64";
    private static final String VARIANTS = "androidoyunclub/variants.properties";

    private static int sChosen = -1;

    public static synchronized int versionCode(PackageInfo info) {
        if (sChosen < 0) sChosen = choose(info);
        return sChosen;
    }

    public static int mainVersion(int versionCode) {
        return parse(loadVariants().getProperty("main." + versionCode), versionCode);
    }

    private static int choose(PackageInfo info) {
        Properties variants = loadVariants();
        return parse(variants.getProperty(detectGpu(), variants.getProperty("default")), info.versionCode);
    }

    private static Properties loadVariants() {
        Properties variants = new Properties();
        try (InputStream in = ObbCompat.class.getClassLoader().getResourceAsStream(VARIANTS)) {
            if (in != null) variants.load(in);
        } catch (IOException e) {
            Log.w(TAG, VARIANTS, e);
        }
        return variants;
    }

    static String detectGpu() {
        try {
            Object gpu = Class.forName("android.os.SystemProperties").getMethod("get", String.class)
                    .invoke(null, "ro.hardware.egl");
            return String.valueOf(gpu).toLowerCase(Locale.ROOT);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    private static int parse(String title, int fallbackCode) {
        if (title == null) return fallbackCode;
        try {
            return Integer.parseInt(title.trim());
        } catch (NumberFormatException e) {
            return fallbackCode;
        }
    }

    private ObbCompat() {
    }

    static {
        _4.register(19, ObbCompat.class);
        native_clinit();
    }

    // sChosen is already -1, so versionCode chooses on its first call; nothing else to set up.
    private static void native_clinit() {
    }
}
