/*
 * Activity with native onCreate and onHiddenDisplay, plus static native forward and target helpers
 * that take an Activity. EXTRA_INTENT and EXTRA_TARGET are package-private string constants,
 * visible to every class in this package.
 */
package com.ralnoza;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidoyunclub._4;

public final class ObbInstallActivity extends Activity {

    static final String EXTRA_INTENT = "absw.intent";
    static final String EXTRA_TARGET = "absw.target";

    protected native void onCreate(Bundle b);

    static native void forward(Activity a, Intent orig, String target);

    static native String target(Activity activity);

    native boolean onHiddenDisplay();

    static {
        _4.register(21, ObbInstallActivity.class);
    }
}
