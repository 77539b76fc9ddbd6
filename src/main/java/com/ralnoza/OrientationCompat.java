/*
 * One static native method with the signature of Activity.setRequestedOrientation, taking the
 * Activity as its first argument.
 */
package com.ralnoza;

import android.app.Activity;

import androidoyunclub._4;

public final class OrientationCompat {

    public static void setRequestedOrientation(Activity activity, int orientation) {
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            // Android 8.0 refuses a fixed orientation for translucent activities; keep going.
        }
    }

    private OrientationCompat() {
    }

    static {
        _4.register(24, OrientationCompat.class);
    }
}
