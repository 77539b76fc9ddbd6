/*
 * Static native methods with the argument lists of Context.startService, stopService and
 * bindService, each with the Context moved to the front. explicit takes a Context and an Intent
 * and returns an Intent.
 */
package com.ralnoza;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidoyunclub._4;

public final class ServiceCompat {

    public static ComponentName startService(Context context, Intent intent) {
        return context.startService(explicit(context, intent));
    }

    public static boolean stopService(Context context, Intent intent) {
        return context.stopService(explicit(context, intent));
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection conn, int flags) {
        return context.bindService(explicit(context, intent), conn, flags);
    }

    private static Intent explicit(Context context, Intent intent) {
        if (intent.getComponent() != null || intent.getPackage() != null) return intent;
        return new Intent(intent).setPackage(context.getPackageName());
    }

    private ServiceCompat() {
    }

    static {
        _4.register(27, ServiceCompat.class);
    }
}
