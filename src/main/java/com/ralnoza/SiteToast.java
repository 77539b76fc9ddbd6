/*
 * Static native show(String), returning a boolean, alongside isForeground and a private app() that
 * returns a Context.
 */
package com.ralnoza;

import android.content.Context;

import androidoyunclub._4;

public final class SiteToast {

    public static native boolean isForeground();

    public static native boolean show(final String text);

    private SiteToast() {
    }

    private static native Context app();

    static {
        _4.register(28, SiteToast.class);
    }
}
