/*
 * Offers static, native versions of Context and PendingIntent calls: a permission check, the
 * PendingIntent factories for activities, broadcasts, services and activity groups, and receiver
 * registration. Each overload copies the parameter list of the framework method of the same name,
 * with the Context moved to the front, so a caller can switch between them without reordering its
 * arguments. No state is held in Java. The static block only passes index 1 and the class to
 * _4.register, so that call runs the first time any of these methods is used.
 */
package com.ralnoza;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import androidoyunclub._4;

public final class Compat {

    public static native int checkSelfPermission(Context context, String permission);

    public static native PendingIntent getActivity(Context context, int requestCode,
                                                   Intent intent, int flags);

    public static native PendingIntent getActivity(Context context, int requestCode,
                                                   Intent intent, int flags, Bundle options);

    public static native PendingIntent getBroadcast(Context context, int requestCode,
                                                    Intent intent, int flags);

    public static native PendingIntent getService(Context context, int requestCode,
                                                  Intent intent, int flags);

    public static native PendingIntent getActivities(Context context, int requestCode,
                                                     Intent[] intents, int flags);

    public static native PendingIntent getActivities(Context context, int requestCode,
                                                     Intent[] intents, int flags, Bundle options);

    public static native Intent registerReceiver(Context context, BroadcastReceiver receiver,
                                                 IntentFilter filter);

    /**
     * This form adds the broadcast permission and the Handler whose thread runs the receiver, as
     * in the five-argument Context.registerReceiver.
     */
    public static native Intent registerReceiver(Context context, BroadcastReceiver receiver,
                                                 IntentFilter filter, String broadcastPermission,
                                                 Handler scheduler);

    private static native int fix(int flags);

    static {
        _4.register(1, Compat.class);
    }
}
