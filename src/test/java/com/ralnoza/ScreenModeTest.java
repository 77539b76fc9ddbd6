/*
 * Checks two window settings the game activity gets on start: the preferred display mode with the
 * highest refresh rate, and immersive mode that hides the system bars and hides them again after
 * they reappear.
 */
package com.ralnoza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.view.Display;
import android.view.View;

import com.ralnoza.game.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class ScreenModeTest {

    /**
     * The three flags that together keep the navigation and status bars hidden; tests mask with
     * them so other visibility bits don't matter.
     */
    private static final int HIDDEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @Test
    public void startedActivityGetsTheDisplaysTopRefreshRate() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Display.Mode current = ((DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE))
                .getDisplay(Display.DEFAULT_DISPLAY).getMode();
        // Two extra modes with the current resolution and new ids, at 120 Hz and 30 Hz; the 120 Hz
        // one must win over both current and slow.
        Display.Mode fast = new Display.Mode(current.getModeId() + 1, current.getPhysicalWidth(),
                current.getPhysicalHeight(), 120f);
        Display.Mode slow = new Display.Mode(current.getModeId() + 2, current.getPhysicalWidth(),
                current.getPhysicalHeight(), 30f);
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, current, fast, slow);
        // Started after the modes are set, so the activity sees all three.
        TestApp.start();
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(120f, game.getWindow().getAttributes().preferredRefreshRate, 0f);
        assertEquals(fast.getModeId(), game.getWindow().getAttributes().preferredDisplayModeId);
    }

    @Test
    public void startedActivityHidesTheBarsAndHidesThemAgainWhenTheyShow() throws Exception {
        TestApp.start();
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        View decor = game.getWindow().getDecorView();
        assertEquals(HIDDEN, decor.getSystemUiVisibility() & HIDDEN);
        // Clearing the flags and dispatching the change simulates the bars showing; after idling,
        // all three flags must be set again.
        decor.setSystemUiVisibility(0);
        decor.dispatchSystemUiVisibilityChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HIDDEN, decor.getSystemUiVisibility() & HIDDEN);
    }
}
