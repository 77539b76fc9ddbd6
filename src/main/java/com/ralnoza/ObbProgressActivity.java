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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidoyunclub._4;

import java.util.Locale;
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
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        hideBars();
        view = new BrandView(this);
        setContentView(view);
        view.startJob(DataInstall.start(getApplicationContext()));
    }

    @Override
    protected void onDestroy() {
        view.stop();
        super.onDestroy();
    }

    private void hideBars() {
        ImmersiveInit.apply(this);
    }

    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
        if (focus) hideBars();
    }

    @Override
    public void onBackPressed() {
        ExitConfirm.request(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, e);
        ExitConfirm.request(this);
        return true;
    }

    void launch() {
        if (done || !view.ready()) return;
        done = true;
        ObbInstallActivity.forward(this, getIntent().getParcelableExtra(ObbInstallActivity.EXTRA_INTENT),
                ObbInstallActivity.target(this));
        finish();
    }

    void openSite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SITE_URL)));
    }

    void retry() {
        if (job == null || job.error == null) return;
        view.startJob(DataInstall.start(getApplicationContext()));
    }

    static native String t(String key, String fallback);

    static native String MSG();

    static native String READY();

    static native boolean tr();

    static Bitmap image(String[] parts) {
        // The hidden images are not decoded: a plain placeholder, one solid green disc.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(GREEN);
        new Canvas(bitmap).drawCircle(32, 32, 30, paint);
        return bitmap;
    }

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

        static String size(long b) {
            if (b >= 1L << 30) return String.format(Locale.US, "%.1f GB", b / (double) (1L << 30));
            if (b >= 1L << 20) return DataInstall.mb(b) + " MB";
            return (b >> 10) + " KB";
        }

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

        private void seed(int i, boolean anywhere) {
            px[i] = rnd.nextFloat();
            py[i] = anywhere ? rnd.nextFloat() : 1.05f;
            ps[i] = 1.5f + rnd.nextFloat() * 3f;
            pv[i] = 0.02f + rnd.nextFloat() * 0.06f;
        }

        boolean ready() {
            return job != null && job.finished && job.error == null && SystemClock.uptimeMillis() - t0 >= MIN_MS;
        }

        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            running = visibility == VISIBLE;
            last = 0;
            if (running) invalidate();
        }

        private native long free(long now);

        @Override
        protected void onDraw(Canvas c) {
            long now = SystemClock.uptimeMillis();
            step(now);
            int w = getWidth(), h = getHeight();
            float cx = w / 2f, dp24 = 24 * dp;
            c.drawColor(BG0);
            if (backdrop != null) {
                float side = Math.max(w, h) * (backdropFromIcon ? 0.9f : 1f);
                tmp.set(cx - side / 2, h / 2f - side / 2, cx + side / 2, h / 2f + side / 2);
                p.setAlpha(36);
                c.drawBitmap(backdrop, null, tmp, p);
                p.setAlpha(255);
            }
            p.setColor(OLIVE);
            for (int i = 0; i < px.length; i++) c.drawCircle(px[i] * w, py[i] * h, ps[i] * dp, p);

            float top = h * 0.3f;
            int half = (int) (36 * dp);
            icon.setBounds((int) cx - half, (int) top - 2 * half, (int) cx + half, (int) top);
            icon.draw(c);
            tp.setTextAlign(Paint.Align.CENTER);
            tp.setColor(TEXT);
            tp.setTextSize(dp24);
            c.drawText(TextUtils.ellipsize(gameName, tp, w - 32 * dp, TextUtils.TruncateAt.END).toString(), cx, top + 36 * dp, tp);
            tp.setColor(DIM);
            tp.setTextSize(13 * dp);
            c.drawText(verLine, cx, top + 58 * dp, tp);

            float x = 32 * dp, bw = w - 64 * dp, by = h * 0.6f;
            long done = job == null ? 0 : job.done, total = job == null ? 0 : job.total;
            tmp.set(x, by, x + bw, by + 8 * dp);
            p.setColor(BG1);
            c.drawRoundRect(tmp, 4 * dp, 4 * dp, p);
            tmp.right = x + bw * shown;
            p.setColor(GREEN);
            c.drawRoundRect(tmp, 4 * dp, 4 * dp, p);
            tp.setColor(TEXT);
            tp.setTextAlign(Paint.Align.LEFT);
            c.drawText(size(done) + " / " + size(total), x, by + 28 * dp, tp);
            tp.setTextAlign(Paint.Align.RIGHT);
            long left = job == null || job.finished || speed <= 0 ? -1 : (long) ((total - done) / speed);
            String eta = left < 0 ? "--:--" : left / 60 + ":" + (left % 60 < 10 ? "0" : "") + left % 60;
            c.drawText(size((long) speed) + "/s  " + eta, x + bw, by + 28 * dp, tp);
            String[] line = new String[1];
            tp.setColor(storageLine(now, line));
            tp.setTextAlign(Paint.Align.CENTER);
            c.drawText(line[0], cx, by + 50 * dp, tp);

            retryHit.setEmpty();
            playHit.setEmpty();
            if (job != null && job.error != null) {
                tp.setColor(LIME);
                c.drawText(TextUtils.ellipsize(job.error, tp, bw, TextUtils.TruncateAt.END).toString(), cx, by + 76 * dp, tp);
                retryHit.set(cx - 80 * dp, by + 92 * dp, cx + 80 * dp, by + 140 * dp);
                p.setColor(GREEN);
                c.drawRoundRect(retryHit, dp24, dp24, p);
                tp.setColor(BG0);
                tp.setTextSize(18 * dp);
                c.drawText("Retry", cx, retryHit.centerY() + 6 * dp, tp);
            } else if (ready()) {
                if (readyAt < 0) readyAt = now;
                playHit.set(cx - 80 * dp, by + 76 * dp, cx + 80 * dp, by + 124 * dp);
                p.setColor(playPressed ? LIME : GREEN);
                p.setAlpha((int) (255 * Math.min(1f, (now - readyAt) / (float) FADE_MS)));
                c.drawRoundRect(playHit, dp24, dp24, p);
                p.setAlpha(255);
                tp.setColor(BG0);
                tp.setTextSize(18 * dp);
                c.drawText("Play", cx, playHit.centerY() + 6 * dp, tp);
            }

            tp.setTextSize(13 * dp);
            tp.setTextAlign(Paint.Align.LEFT);
            float s = 20 * dp, wide = s + 8 * dp + tp.measureText(SITE);
            urlHit.set(cx - wide / 2, h - 48 * dp, cx + wide / 2, h - 48 * dp + s);
            tmp.set(urlHit.left, urlHit.top, urlHit.left + s, urlHit.bottom);
            c.drawBitmap(site, null, tmp, p);
            tp.setColor(urlPressed ? LIME : DIM);
            c.drawText(SITE, tmp.right + 8 * dp, urlHit.bottom - 5 * dp, tp);
            if (running) postInvalidateOnAnimation();
        }

        private void step(long n) {
            float dt = last > 0 ? Math.min(n - last, 100) / 1000f : 0f;
            last = n;
            for (int i = 0; i < px.length; i++) {
                py[i] -= pv[i] * dt;
                if (py[i] < -0.05f) seed(i, false);
            }
            if (job == null) return;
            if (n - lastT >= 500) {
                long d = job.done;
                float rate = (d - lastDone) * 1000f / (n - lastT);
                speed = speed <= 0 ? rate : speed * 0.7f + rate * 0.3f;
                lastT = n;
                lastDone = d;
            }
            float frac = job.total > 0 ? Math.min(1f, job.done / (float) job.total) : job.finished ? 1f : 0f;
            shown += (frac - shown) * Math.min(1f, dt * 8f);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float x = e.getX(), y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    playPressed = playHit.contains(x, y);
                    urlPressed = urlHit.contains(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    if (playPressed && playHit.contains(x, y)) play();
                    else if (urlPressed && urlHit.contains(x, y)) act.openSite();
                    else if (retryHit.contains(x, y)) act.retry();
                    playPressed = urlPressed = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    playPressed = urlPressed = false;
                    break;
                default:
                    break;
            }
            invalidate();
            return true;
        }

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

        private Bitmap loadBackdrop() {
            int side = Math.max(icon.getIntrinsicWidth(), 96);
            Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, side, side);
            icon.draw(new Canvas(bitmap));
            backdropFromIcon = true;
            return bitmap;
        }

        private native void readCutout();

        private int storageLine(long now, String[] out) {
            if (freeBytes < 0 || now - lastFreeAt >= 2000) {
                freeBytes = new StatFs(act.getObbDir().getPath()).getAvailableBytes();
                lastFreeAt = now;
            }
            long need = job == null ? 0 : Math.max(0, job.total - job.done);
            out[0] = size(need) + " / " + size(freeBytes);
            return freeBytes < need ? LIME : DIM;
        }

        void startJob(DataInstall.Job next) {
            job = next;
            act.job = next;
            t0 = lastT = SystemClock.uptimeMillis();
            lastDone = next.done;
            speed = 0;
            readyAt = -1;
            running = true;
            invalidate();
        }

        void play() {
            if (!ready() || fadeOutAt >= 0) return;
            fadeOutAt = SystemClock.uptimeMillis();
            animate().alpha(0f).setDuration(FADE_MS).withEndAction(act::launch);
        }

        void stop() {
            running = false;
            animate().cancel();
        }
    }

}
