/*
 * Drives the launcher flow end to end: the manifest's launch activity, ObbInstallActivity, either
 * goes straight to the game when data is installed or hands off to ObbProgressActivity, whose
 * background job copies the data. Tests wait for that job by polling its finished flag, reach
 * buttons by drawing the custom view and tapping inside the hit rectangles its onDraw fills, and
 * advance the main looper by MIN_MS and FADE_MS where the screen waits on them.
 */
package com.ralnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ralnoza.game.GameActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private Context app;

    @Before
    public void freshStart() throws Exception {
        app = TestApp.start();
    }

    /**
     * Uses the package manager's launch intent, so the test follows the manifest's launcher entry
     * rather than naming the activity.
     */
    private Intent launcherIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        return intent;
    }

    /** The launcher, with data not ready, opens the progress screen with the launcher's extras. */
    private ObbProgressActivity progress() {
        Intent intent = launcherIntent();
        assertEquals(ObbInstallActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; by then the launcher must have started the progress
        // screen and finished itself.
        Activity launcher = Robolectric.buildActivity(ObbInstallActivity.class, intent).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ObbProgressActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // The progress screen is built from the exact intent the launcher sent, so it receives the
        // launcher's extras.
        return Robolectric.buildActivity(ObbProgressActivity.class, next).setup().get();
    }

    private static DataInstall.Job finishedJob(ObbProgressActivity progress) throws Exception {
        // Reads the private job field; the copy runs off the main thread, so this polls every 10
        // ms for up to 500 tries, about 5 s, before asserting it finished.
        DataInstall.Job job = (DataInstall.Job) TestApp.get(progress, "job");
        for (int i = 0; i < 500 && !job.finished; i++) Thread.sleep(10);
        assertTrue(job.finished);
        return job;
    }

    /** Draws the screen, as onDraw sets the button areas, and taps the centre of the named one. */
    private static void tap(ObbProgressActivity progress, String hitName) throws Exception {
        ViewGroup content = progress.findViewById(android.R.id.content);
        ObbProgressActivity.BrandView view = (ObbProgressActivity.BrandView) content.getChildAt(0);
        // The hit rectangles are empty until onDraw runs, so the view is first drawn into an
        // off-screen bitmap of its own size.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF hit = (RectF) TestApp.get(view, hitName);
        assertFalse(hit.isEmpty());
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form a tap at the centre of the button's
        // area.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, hit.centerX(), hit.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, hit.centerX(), hit.centerY(), 0));
    }

    @Test
    public void firstStartShowsProgressThenPlayOpensTheGame() throws Exception {
        ObbProgressActivity progress = progress();
        assertNull(finishedJob(progress).error);
        // Advances the main clock by MIN_MS before tapping play, so any delay the screen keeps
        // before accepting it has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ObbProgressActivity.MIN_MS));
        tap(progress, "playHit");
        // FADE_MS plus 100 ms lets the delayed start run; the game must then carry an intent in
        // EXTRA_INTENT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ObbProgressActivity.FADE_MS + 100));
        Intent game = shadowOf(progress).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertNotNull(game.getParcelableExtra(ObbInstallActivity.EXTRA_INTENT));
        assertTrue(progress.isFinishing());
    }

    @Test
    public void failedJobShowsRetryAndRetryStartsANewJob() throws Exception {
        // A directory at the main OBB's .part path makes the copy fail when it tries to write
        // there.
        File blocker = new File(app.getObbDir(), "main.12.com.ralnoza.obb.part");
        assertTrue(blocker.mkdirs());
        ObbProgressActivity progress = progress();
        DataInstall.Job failed = finishedJob(progress);
        assertNotNull(failed.error);
        assertFalse(DataInstall.isReady(app));
        assertFalse(blocker.exists()); // the failed copy removed its part file
        // Retry creates a new Job object; the failed copy already deleted the blocker, so the
        // second run succeeds.
        tap(progress, "retryHit");
        DataInstall.Job next = finishedJob(progress);
        assertNotSame(failed, next);
        assertNull(next.error);
        assertTrue(DataInstall.isReady(app));
    }

    @Test
    public void launcherWithDataReadyGoesStraightToGame() {
        // Installing first makes the launcher skip the progress screen.
        DataInstall.installBlocking(app);
        Activity launcher = Robolectric.buildActivity(ObbInstallActivity.class, launcherIntent()).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra(ObbInstallActivity.EXTRA_INTENT));
    }
}
