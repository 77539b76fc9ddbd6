/*
 * Dismiss listener with no fields; its native onDismiss receives the DialogInterface that was
 * dismissed.
 */
package com.ralnoza;

import android.content.DialogInterface;

import androidoyunclub._4;

class ExitConfirm$2 implements DialogInterface.OnDismissListener {
    static {
        _4.register(8, ExitConfirm$2.class);
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        ExitConfirm.access$102(false);
    }
}
