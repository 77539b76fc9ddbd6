/*
 * Lifecycle callbacks bound to one float, val$fps, and to the FrameRateInit that built them. Each
 * of the seven overrides is native. It does not override onActivityPreCreated, so that event falls
 * through to the interface's empty default.
 */
package com.ralnoza;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidoyunclub._4;

class FrameRateInit$1 implements Application.ActivityLifecycleCallbacks {
    final FrameRateInit this$0;
    final float val$fps;

    static {
        _4.register(13, FrameRateInit$1.class);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        FrameRateInit.apply(activity, val$fps);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        FrameRateInit.apply(activity, val$fps);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }

    /**
     * The constructor sets val$fps before this$0. Both fields are final, so every callback sees
     * the same values for the object's whole life.
     */
    FrameRateInit$1(final FrameRateInit this$0, final float fps) {
        this.val$fps = fps;
        this.this$0 = this$0;
    }
}
