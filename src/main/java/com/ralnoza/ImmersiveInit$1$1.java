/*
 * Window-focus listener that keeps the ImmersiveInit$1 that created it and an Activity.
 * onWindowFocusChanged receives true when the window gains focus and false when it loses focus.
 */
package com.ralnoza;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidoyunclub._4;

class ImmersiveInit$1$1 implements ViewTreeObserver.OnWindowFocusChangeListener {
    final ImmersiveInit$1 this$1;
    final Activity val$a;

    static {
        _4.register(16, ImmersiveInit$1$1.class);
    }

    ImmersiveInit$1$1(final ImmersiveInit$1 this$1, final Activity activity) {
        this.val$a = activity;
        this.this$1 = this$1;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) ImmersiveInit.apply(val$a);
    }
}
