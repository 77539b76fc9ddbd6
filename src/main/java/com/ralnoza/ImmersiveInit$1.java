/*
 * Activity lifecycle callbacks tied to the ImmersiveInit provider in this$0. Each of its seven
 * overrides is native, and it leaves out onActivityPreCreated. ImmersiveInit$1$1 and
 * ImmersiveInit$1$2 keep this object as this$1, so those listeners can reach back to it and,
 * through it, to the provider.
 */
package com.ralnoza;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidoyunclub._4;

class ImmersiveInit$1 implements Application.ActivityLifecycleCallbacks {
    final ImmersiveInit this$0;

    static {
        _4.register(15, ImmersiveInit$1.class);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnWindowFocusChangeListener(new ImmersiveInit$1$1(this, activity));
        decor.setOnSystemUiVisibilityChangeListener(new ImmersiveInit$1$2(this, decor, activity));
        ImmersiveInit.apply(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        ImmersiveInit.apply(activity);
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

    ImmersiveInit$1(final ImmersiveInit this$0) {
        this.this$0 = this$0;
    }
}
