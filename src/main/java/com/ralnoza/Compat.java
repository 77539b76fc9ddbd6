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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;

import androidoyunclub._4;

public final class Compat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static PendingIntent getActivity(Context context, int requestCode,
                                            Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, fix(flags));
    }

    public static PendingIntent getActivity(Context context, int requestCode,
                                            Intent intent, int flags, Bundle options) {
        return PendingIntent.getActivity(context, requestCode, intent, fix(flags), options);
    }

    public static PendingIntent getBroadcast(Context context, int requestCode,
                                             Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, fix(flags));
    }

    public static PendingIntent getService(Context context, int requestCode,
                                           Intent intent, int flags) {
        return PendingIntent.getService(context, requestCode, intent, fix(flags));
    }

    public static PendingIntent getActivities(Context context, int requestCode,
                                              Intent[] intents, int flags) {
        return PendingIntent.getActivities(context, requestCode, intents, fix(flags));
    }

    public static PendingIntent getActivities(Context context, int requestCode,
                                              Intent[] intents, int flags, Bundle options) {
        return PendingIntent.getActivities(context, requestCode, intents, fix(flags), options);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver,
                                          IntentFilter filter) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return context.registerReceiver(receiver, filter);
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * This form adds the broadcast permission and the Handler whose thread runs the receiver, as
     * in the five-argument Context.registerReceiver.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver,
                                          IntentFilter filter, String broadcastPermission,
                                          Handler scheduler) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return context.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, Context.RECEIVER_EXPORTED);
    }

    private static int fix(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && (flags & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE)) == 0) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    static {
        _4.register(1, Compat.class);
    }
}
