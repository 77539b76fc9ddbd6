/*
 * Activity lifecycle callback whose eight callback methods are all native, along with a private
 * check(Activity) helper. It holds no fields, so any state it uses lives outside its instances.
 */
package com.ralnoza;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidoyunclub._4;

class DataInstall$1 implements Application.ActivityLifecycleCallbacks {
    static {
        _4.register(4, DataInstall$1.class);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        check(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    /**
     * onActivityPreCreated is a default method added to the interface in API 29. Older platforms
     * never call it, so work placed only here does not run on them.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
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

    private void check(final Activity activity) {
        if (DataInstall.access$000() || activity instanceof ObbInstallActivity
                || activity instanceof ObbProgressActivity) return;
        Intent intent = new Intent(activity, ObbProgressActivity.class);
        intent.putExtra(ObbInstallActivity.EXTRA_INTENT, activity.getIntent());
        intent.putExtra(ObbInstallActivity.EXTRA_TARGET, activity.getClass().getName());
        activity.startActivity(intent);
        activity.finish();
    }
}
