/*
 * Activity lifecycle callback whose eight callback methods are all native, along with a private
 * check(Activity) helper. It holds no fields, so any state it uses lives outside its instances.
 */
package com.ralnoza;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidoyunclub._4;

class DataInstall$1 implements Application.ActivityLifecycleCallbacks {
    static {
        _4.register(4, DataInstall$1.class);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public native void onActivityCreated(Activity activity, Bundle bundle);

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public native void onActivityDestroyed(Activity activity);

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public native void onActivityPaused(Activity activity);

    /**
     * onActivityPreCreated is a default method added to the interface in API 29. Older platforms
     * never call it, so work placed only here does not run on them.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public native void onActivityPreCreated(Activity activity, Bundle bundle);

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public native void onActivityResumed(Activity activity);

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public native void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public native void onActivityStarted(Activity activity);

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public native void onActivityStopped(Activity activity);

    private native void check(final Activity activity);
}
