/*
 * Tracks an install job for data under the four androidoyunclub relative paths. start returns a
 * Job whose volatile progress fields another thread can poll, and _lambda$start$0 hands the job to
 * run. Item carries what copy needs for one entry: a source name, a destination File, a mark File,
 * a sum string, a size and a compressed flag. Readiness lives in sReady and is read through
 * access$000.
 */
package com.ralnoza;

import android.content.Context;

import androidoyunclub._4;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public final class DataInstall {

    private static final String OBB_DIR   = "androidoyunclub/obb";
    private static final String SIZE_DIR  = "androidoyunclub/obbsize";
    private static final String SUM_DIR   = "androidoyunclub/obbsum";
    private static final String FILES_DIR = "androidoyunclub/files";

    static final String TAG = "ABSW64";

    // Set by native_clinit.
    private static final Object LOCK = null;

    /**
     * This field is volatile, so a read through access$000 on any thread sees the latest value
     * written.
     */
    private static volatile boolean sReady;
    private static boolean sGuard;
    private static Job sJob;

    /**
     * done, total, finished and error are volatile so a thread polling the job sees the worker's
     * writes. items is not volatile, so another thread may read a stale count.
     */
    static final class Job {
        volatile long done;
        volatile long total;
        volatile boolean finished;
        volatile String error;
        int items;
    }

    static final class Item {
        String asset;
        File dst;
        File mark;
        String sum;
        long size;
        boolean compressed;
    }

    private DataInstall() {
    }

    static native boolean isReady(Context context);

    static native List pending(Context context);

    static native String readAsset(Context context, String path);

    static native Job start(Context context);

    static native void installBlocking(Context context);

    static native void installGuard(Context context);

    private static native void run(Context context, Job job);

    private static native void copy(Context context, Item item, Job job);

    private static native String readFile(File target);

    private static native byte[] readAll(InputStream in);

    static native long mb(long bytes);

    // Accessor and job entry point reached from the nested callback and lambda classes.
    static boolean access$000() {
        return sReady;
    }

    /**
     * Takes the same Context and Job pair that DataInstall$$ExternalSyntheticLambda0 holds, and
     * passes both to run.
     */
    static void _lambda$start$0(Context context, Job job) {
        run(context, job);
    }

    static {
        _4.register(2, DataInstall.class);
        native_clinit();
    }

    private static native void native_clinit();
}
