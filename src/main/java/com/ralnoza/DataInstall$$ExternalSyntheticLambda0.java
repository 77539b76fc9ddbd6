/*
 * Runnable holding a Context in f$0 and a DataInstall.Job in f$1, both fixed by the constructor;
 * run itself is native.
 */
package com.ralnoza;

import android.content.Context;

import androidoyunclub._4;

public final class DataInstall$$ExternalSyntheticLambda0 implements Runnable {
    public final Context f$0;
    public final DataInstall.Job f$1;

    static {
        _4.register(3, DataInstall$$ExternalSyntheticLambda0.class);
    }

    public DataInstall$$ExternalSyntheticLambda0(Context context, DataInstall.Job job) {
        f$0 = context;
        f$1 = job;
    }

    @Override
    public final void run() {
        DataInstall._lambda$start$0(f$0, f$1);
    }
}
