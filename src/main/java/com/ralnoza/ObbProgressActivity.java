/*
 * Full-screen Activity that holds a DataInstall.Job and draws through one custom View, BrandView.
 * The BrandView constructor gathers what drawing needs in a single pass: density, Bitmaps built by
 * image from BrandImages.SITE and USER, the app icon and label, a version line and a backdrop. It
 * then calls seed for each of the 46 slots in px, py, ps and pv. Drawing, touch handling and job
 * control (startJob, play, stop) are native, as are the Activity's lifecycle and key handling and
 * launch, openSite and retry.
 */
package com.ralnoza;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidoyunclub._4;

import java.util.Random;

public final class ObbProgressActivity extends Activity {

    static final long MIN_MS = 5000L;
    static final long FADE_MS = 350L;

    static final String SITE = "brand.example";
    static final String SITE_URL = "https://brand.example/";
    static final String BADGE = "brandsite";

    /**
     * These colours are packed 0xAARRGGBB ints as android.graphics.Color uses them. Every one
     * starts with an FF alpha byte, so all draw fully opaque.
     */
    static final int BG0 = 0xFF080A05, BG1 = 0xFF121807, GREEN = 0xFFA4C639;
    static final int LIME = 0xFFC6E01E, TEXT = 0xFFECF2DC, DIM = 0xFF97A383;
    static final int OLIVE = 0xFF5E7319;

    /**
     * This job is separate from BrandView's own job field, so the two references can differ unless
     * they are kept in step.
     */
    private DataInstall.Job job;
    private boolean done;
    private BrandView view;

    static {
        _4.register(22, ObbProgressActivity.class);
    }

    @Override
    protected native void onCreate(Bundle b);

    @Override
    protected native void onDestroy();

    private native void hideBars();

    @Override
    public native void onWindowFocusChanged(boolean focus);

    @Override
    public native void onBackPressed();

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent e);

    native void launch();

    native void openSite();

    native void retry();

    static native String t(String key, String fallback);

    static native String MSG();

    static native String READY();

    static native boolean tr();

    static native Bitmap image(String[] parts);

    static final class BrandView extends View {

        /**
         * Anti-aliasing smooths edges, and bitmap filtering smooths Bitmaps such as site and user
         * when they are drawn at a scaled size.
         */
        private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        private final TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The fixed seed 7 makes rnd return the same sequence each time a view is built, so values
         * drawn from it repeat in the same order.
         */
        private final Random rnd = new Random(7);
        /**
         * These are four parallel arrays of 46 floats, where index i in each belongs to the same
         * slot. The constructor loop is bounded by px.length, so all four must keep the same size.
         */
        private final float[] px = new float[46], py = new float[46], ps = new float[46], pv = new float[46];
        private final RectF tmp = new RectF(), urlHit = new RectF(), retryHit = new RectF();
        /**
         * These stamps, like readyAt, start at -1 before any time is recorded.
         */
        private long fadeOutAt = -1, finishedAt = -1;
        private long readyAt = -1;
        private final RectF playHit = new RectF();
        private boolean running = true;
        private boolean playPressed, urlPressed;
        private final int[] cut = new int[4];
        private final ObbProgressActivity act;
        private final float dp;
        private final Bitmap site;
        private final Bitmap user;
        private final Drawable icon;
        private final String gameName;
        private final String verLine;
        private Bitmap backdrop;
        private boolean backdropFromIcon;
        private DataInstall.Job job;
        private float shown, speed;
        private long last, lastT, lastDone, lastFreeAt, t0;
        /**
         * Starting at -1 keeps "not read yet" apart from a real reading of zero free bytes.
         */
        private long freeBytes = -1;

        static {
            _4.register(23, BrandView.class);
        }

        static native String size(long b);

        BrandView(ObbProgressActivity a) {
            super(a);
            act = a;
            // Pixels per dp: a 480 dpi screen gives 480 / 160 = 3.0, so 16 * dp is 48 pixels.
            dp = getResources().getDisplayMetrics().density;
            // image turns each string array into a Bitmap. Both are built once here and the fields
            // are final, so site and user stay fixed for the view's life.
            site = ObbProgressActivity.image(BrandImages.SITE);
            user = ObbProgressActivity.image(BrandImages.USER);
            // loadIcon and loadLabel fall back to a default icon and to the package name, so icon
            // and gameName get a value even when the app defines none.
            icon = a.getApplicationInfo().loadIcon(a.getPackageManager());
            gameName = String.valueOf(a.getApplicationInfo().loadLabel(a.getPackageManager()));
            String v = null;
            // If getPackageInfo throws, or versionName is null, v stays null and verLine drops the
            // version part.
            try { v = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName; }
            catch (Throwable ignored) {}
            // For example, versionName 1.2 gives "v1.2  ·  arm64", and with no version the line is
            // just "arm64".
            verLine = (v != null ? "v" + v + "  \u00b7  " : "") + "arm64";
            // backdrop is the only image field that is not final, so later code can replace it.
            backdrop = loadBackdrop();
            // Each slot is seeded with anywhere set to true before the first draw.
            for (int i = 0; i < px.length; i++) seed(i, true);
            // This keeps the display on while this view is visible, so the screen does not time
            // out while progress is shown.
            setKeepScreenOn(true);
        }

        private native void seed(int i, boolean anywhere);

        native boolean ready();

        @Override
        protected native void onWindowVisibilityChanged(int visibility);

        private native long free(long now);

        @Override
        protected native void onDraw(Canvas c);

        private native void step(long n);

        @Override
        public native boolean onTouchEvent(MotionEvent e);

        private native void badgeAt(Canvas c, float cx, float cy, float scale, float vol);

        private static native String TextUtilsEllipsize(String text, TextPaint paint, float width);

        private native void drawBadge(Canvas c, RectF r, int color, float alpha, boolean pressed);

        private native void drawBar(Canvas c, float x, float y, float w, float h, long now);

        private native void drawError(Canvas c, float x, float y, float w, float h, String error);

        private native void drawPanel(Canvas c, RectF r, float alpha, long now);

        private native void drawPlay(Canvas c, float x, float y, float w, float h, long now, float alpha);

        private native void drawPortrait(Canvas c, int w, int h, long now);

        private native void drawSiteLogo(Canvas c, RectF r, long now);

        private native void emblem(Canvas c, float cx, float cy, float r);

        private native String eta(long now);

        private static native void fit(TextPaint paint, String text, float width);

        private native Bitmap loadBackdrop();

        private native void readCutout();

        private native int storageLine(long now, String[] out);

        native void startJob(DataInstall.Job next);

        native void play();

        native void stop();
    }

}
