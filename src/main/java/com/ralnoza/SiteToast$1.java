/*
 * Runnable holding a Context and a text string, both set once in the constructor, for its native
 * run to use.
 */
package com.ralnoza;

import android.content.Context;
import android.widget.Toast;

import androidoyunclub._4;

class SiteToast$1 implements Runnable {
    final Context val$c;
    final String val$text;

    static {
        _4.register(29, SiteToast$1.class);
    }

    SiteToast$1(Context context, String str) {
        this.val$c = context;
        this.val$text = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        Toast.makeText(val$c, val$text, Toast.LENGTH_LONG).show();
    }
}
