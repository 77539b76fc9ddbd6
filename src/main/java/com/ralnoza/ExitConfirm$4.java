/*
 * Click listener that, unlike ExitConfirm$3, keeps the Activity passed to its constructor in
 * val$activity, so its native onClick can act on that Activity.
 */
package com.ralnoza;

import android.app.Activity;
import android.content.DialogInterface;

import androidoyunclub._4;

class ExitConfirm$4 implements DialogInterface.OnClickListener {

    final Activity val$activity;

    static {
        _4.register(10, ExitConfirm$4.class);
    }

    ExitConfirm$4(Activity activity) {
        val$activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        val$activity.finishAndRemoveTask();
    }
}
