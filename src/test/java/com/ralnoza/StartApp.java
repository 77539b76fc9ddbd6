/*
 * Follows the launch chain one activity at a time: each is built from the intent the previous one
 * started, until none starts another. At the progress screen it waits for the copy job and
 * advances the clock by MIN_MS so the screen can move on, and the last screen is drawn twice,
 * before and after FADE_MS, so the saved image shows the finished fade.
 */
package com.ralnoza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric (not a test; see README): the launcher intent from the manifest,
 * then each activity it starts, and saves the last screen as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = TestApp.start();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // The class comes from the intent's component, so each step starts exactly the
            // activity the app asked for.
            activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            System.out.println("started " + activity.getClass().getName());
            if (activity instanceof ObbProgressActivity) {
                DataInstall.Job job = (DataInstall.Job) TestApp.get(activity, "job");
                while (!job.finished) Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ObbProgressActivity.MIN_MS));
            }
            // Idling lets posted work, such as a delayed start, run before the next started intent
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap)); // the play button fades in from its first frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ObbProgressActivity.FADE_MS));
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must exist there or
        // opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }
}
