/*
 * Static request and moveTaskToBack entry points around a private show(Activity). The showing flag
 * is written only through access$102, which returns the value it stored so a caller can use the
 * assignment as an expression.
 */
package com.ralnoza;

import android.app.Activity;
import android.app.AlertDialog;

import androidoyunclub._4;

public final class ExitConfirm {

    /**
     * This flag is volatile so dialog callbacks and callers of request see each other's writes.
     */
    private static volatile boolean showing;

    private static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setPositiveButton(android.R.string.yes, new ExitConfirm$4(activity))
                .setNegativeButton(android.R.string.no, new ExitConfirm$3())
                .setOnDismissListener(new ExitConfirm$2())
                .show();
    }

    private ExitConfirm() {
    }

    public static void request(Activity activity) {
        if (!showing && access$102(true)) activity.runOnUiThread(new ExitConfirm$1(activity));
    }

    public static boolean moveTaskToBack(Activity activity, boolean nonRoot) {
        if (!nonRoot && !activity.isTaskRoot()) return false;
        request(activity);
        return true;
    }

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
