/*
 * Tracks an install job for data under the four androidoyunclub relative paths. start returns a
 * Job whose volatile progress fields another thread can poll, and _lambda$start$0 hands the job to
 * run. Item carries what copy needs for one entry: a source name, a destination File, a mark File,
 * a sum string, a size and a compressed flag. Readiness lives in sReady and is read through
 * access$000.
 */
package com.ralnoza;

import android.app.Application;
import android.content.Context;

import androidoyunclub._4;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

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

    static boolean isReady(Context context) {
        if (!sReady) sReady = pending(context).isEmpty();
        return sReady;
    }

    static List pending(Context context) {
        List<Item> out = new ArrayList<>();
        String[][] dirs = {{OBB_DIR, context.getObbDir().getPath()}, {FILES_DIR, context.getFilesDir().getPath()}};
        for (String[] dir : dirs) {
            String[] names;
            try {
                names = context.getAssets().list(dir[0]);
            } catch (IOException e) {
                continue;
            }
            if (names == null) continue;
            for (String asset : names) {
                Item item = new Item();
                item.compressed = asset.endsWith(".gz");
                String name = item.compressed ? asset.substring(0, asset.length() - 3) : asset;
                item.asset = dir[0] + "/" + asset;
                item.dst = new File(dir[1], name);
                item.mark = new File(dir[1], "." + name + ".sum");
                item.sum = readAsset(context, SUM_DIR + "/" + name);
                String size = readAsset(context, SIZE_DIR + "/" + name);
                item.size = size == null ? -1 : Long.parseLong(size);
                String mark = null;
                try (InputStream in = new FileInputStream(item.mark)) {
                    mark = new String(readAll(in), StandardCharsets.UTF_8).trim();
                } catch (IOException | UncheckedIOException e) {
                    // no mark yet
                }
                if (item.sum == null || !item.sum.equals(mark) || !item.dst.exists()) out.add(item);
            }
        }
        return out;
    }

    static String readAsset(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8).trim();
        } catch (IOException | UncheckedIOException e) {
            return null;
        }
    }

    static Job start(Context context) {
        synchronized (DataInstall.class) {
            if (sJob != null && !sJob.finished) return sJob;
            Job job = new Job();
            sJob = job;
            new Thread(new DataInstall$$ExternalSyntheticLambda0(context, job), TAG).start();
            return job;
        }
    }

    static void installBlocking(Context context) {
        synchronized (DataInstall.class) {
            run(context, new Job());
        }
    }

    static void installGuard(Context context) {
        synchronized (DataInstall.class) {
            if (sGuard) return;
            sGuard = true;
        }
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new DataInstall$1());
    }

    private static void run(Context context, Job job) {
        try {
            List<Item> items = pending(context);
            long total = 0;
            for (Item item : items) total += Math.max(item.size, 0);
            job.total = total;
            for (Item item : items) {
                copy(context, item, job);
                if (job.error != null) break;
            }
            sReady = job.error == null;
        } catch (RuntimeException e) {
            job.error = String.valueOf(e);
        } finally {
            job.finished = true;
        }
    }

    private static void copy(Context context, Item item, Job job) {
        File tmp = new File(item.dst.getPath() + ".part");
        try {
            item.dst.getParentFile().mkdirs();
            long n = 0;
            try (InputStream raw = context.getAssets().open(item.asset);
                 InputStream in = item.compressed ? new GZIPInputStream(raw) : raw;
                 OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[65536];
                for (int r; (r = in.read(buf)) > 0; ) {
                    out.write(buf, 0, r);
                    n += r;
                    job.done += r;
                }
            }
            if (item.size >= 0 && n != item.size) throw new IOException(item.asset + ": " + n + " of " + item.size + " bytes");
            if (item.dst.exists()) item.dst.delete();
            if (!tmp.renameTo(item.dst)) throw new IOException("rename " + item.dst);
            try (OutputStream out = new FileOutputStream(item.mark)) {
                out.write(String.valueOf(item.sum).getBytes(StandardCharsets.UTF_8));
            }
            job.items++;
        } catch (Exception e) {
            tmp.delete();
            job.error = e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    private static native String readFile(File target);

    private static byte[] readAll(InputStream in) {
        try (InputStream src = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int r; (r = src.read(buf)) > 0; ) out.write(buf, 0, r);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static long mb(long bytes) {
        return bytes >> 20;
    }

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

    // LOCK stays null; the methods above lock on DataInstall.class instead.
    private static void native_clinit() {
    }
}
