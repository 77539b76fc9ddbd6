/*
 * Activity with native onCreate and onHiddenDisplay, plus static native forward and target helpers
 * that take an Activity. EXTRA_INTENT and EXTRA_TARGET are package-private string constants,
 * visible to every class in this package.
 */
package com.ralnoza;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidoyunclub._4;

public final class ObbInstallActivity extends Activity {

    static final String EXTRA_INTENT = "absw.intent";
    static final String EXTRA_TARGET = "absw.target";

    protected void onCreate(Bundle b) {
        super.onCreate(b);
        if (DataInstall.isReady(this)) {
            forward(this, getIntent(), target(this));
        } else {
            Intent intent = new Intent(this, ObbProgressActivity.class);
            intent.putExtra(EXTRA_INTENT, getIntent());
            intent.putExtra(EXTRA_TARGET, target(this));
            startActivity(intent);
        }
        finish();
    }

    static void forward(Activity a, Intent orig, String target) {
        Intent intent = new Intent().setClassName(a, target);
        if (orig != null) intent.putExtra(EXTRA_INTENT, orig);
        a.startActivity(intent);
    }

    static String target(Activity activity) {
        String target = activity.getIntent().getStringExtra(EXTRA_TARGET);
        if (target != null) return target;
        try {
            ActivityInfo info = activity.getPackageManager().getActivityInfo(
                    new ComponentName(activity, ObbInstallActivity.class), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(EXTRA_TARGET);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    native boolean onHiddenDisplay();

    static {
        _4.register(21, ObbInstallActivity.class);
    }
}
