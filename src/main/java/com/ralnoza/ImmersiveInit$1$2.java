/*
 * Listener for system UI visibility changes that holds a decor View, an Activity and the creating
 * ImmersiveInit$1. onSystemUiVisibilityChange receives the new visibility flags as an int bit
 * mask.
 */
package com.ralnoza;

import android.app.Activity;
import android.view.View;

import androidoyunclub._4;

class ImmersiveInit$1$2 implements View.OnSystemUiVisibilityChangeListener {
    final ImmersiveInit$1 this$1;
    final Activity val$a;
    final View val$decor;

    static {
        _4.register(17, ImmersiveInit$1$2.class);
    }

    ImmersiveInit$1$2(final ImmersiveInit$1 this$1, final View decor, final Activity activity) {
        this.val$decor = decor;
        this.val$a = activity;
        this.this$1 = this$1;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public void onSystemUiVisibilityChange(int vis) {
        if ((vis & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) val$decor.post(new ImmersiveInit$1$2$1(this));
    }
}
