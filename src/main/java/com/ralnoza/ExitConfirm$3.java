/*
 * Click listener with no captured state; onClick gets the dialog and the button code or item
 * position clicked.
 */
package com.ralnoza;

import android.content.DialogInterface;

import androidoyunclub._4;

class ExitConfirm$3 implements DialogInterface.OnClickListener {
    static {
        _4.register(9, ExitConfirm$3.class);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
