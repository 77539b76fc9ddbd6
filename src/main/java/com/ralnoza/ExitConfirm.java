/*
 * Static request and moveTaskToBack entry points around a private show(Activity). The showing flag
 * is written only through access$102, which returns the value it stored so a caller can use the
 * assignment as an expression.
 */
package com.ralnoza;

import android.app.Activity;

import androidoyunclub._4;

public final class ExitConfirm {

    /**
     * This flag is volatile so dialog callbacks and callers of request see each other's writes.
     */
    private static volatile boolean showing;

    private static native void show(Activity activity);

    private ExitConfirm() {
    }

    public static native void request(Activity activity);

    public static native boolean moveTaskToBack(Activity activity, boolean nonRoot);

    // Accessors used by the nested dialog callback classes.
    static void access$000(Activity activity) {
        show(activity);
    }

    static boolean access$102(boolean value) {
        showing = value;
        return value;
    }

    static {
        _4.register(6, ExitConfirm.class);
    }
}
