/*
 * Runnable that keeps the Activity passed to its constructor in val$activity for its native run.
 */
package com.ralnoza;

import android.app.Activity;

import androidoyunclub._4;

class ExitConfirm$1 implements Runnable {

    final Activity val$activity;

    static {
        _4.register(7, ExitConfirm$1.class);
    }

    ExitConfirm$1(Activity activity) {
        val$activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        ExitConfirm.access$000(val$activity);
    }
}
