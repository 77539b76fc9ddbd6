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

    public static native ComponentName startService(Context context, Intent intent);

    public static native boolean stopService(Context context, Intent intent);

    public static native boolean bindService(Context context, Intent intent, ServiceConnection conn, int flags);

    private static native Intent explicit(Context context, Intent intent);

    private ServiceCompat() {
    }

    static {
        _4.register(27, ServiceCompat.class);
    }
}
