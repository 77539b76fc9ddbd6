/*
 * Checks the first-start data copy: which entries are pending before and after a blocking install,
 * the sizes of the copied OBB files, how a changed marker file makes one entry pending again, and
 * that the game is redirected while data is missing. freshStart does not install, so every test
 * begins with nothing copied.
 */
package com.ralnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralnoza.game.GameActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataInstallTest {

    @Before
    public void freshStart() throws Exception {
        TestApp.start();
    }

    @Test
    public void firstStartCopiesEveryEntryAndThenNothingIsPending() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Three entries: the main and patch OBBs and settings.txt, all checked after the install.
        assertEquals(3, DataInstall.pending(app).size());
        DataInstall.installBlocking(app);
        assertTrue(DataInstall.pending(app).isEmpty());
        assertEquals(4400, new File(app.getObbDir(), "main.12.com.ralnoza.obb").length());
        assertEquals(1150, new File(app.getObbDir(), "patch.12.com.ralnoza.obb").length());
        assertTrue(new File(app.getFilesDir(), "settings.txt").exists());
    }

    @Test
    public void changedMarkMakesEntryPendingAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DataInstall.installBlocking(app);
        // Overwriting the settings entry's .sum marker with other content makes only that entry
        // pending again; the two OBBs stay done.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), ".settings.txt.sum"))) {
            out.write("old".getBytes());
        }
        assertEquals(1, DataInstall.pending(app).size());
    }

    @Test
    public void gameOpenedBeforeTheDataIsReadyGoesToTheProgressScreen() {
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // With no install run, the game finishes at once and hands off to the progress screen,
        // naming itself in EXTRA_TARGET.
        assertTrue(game.isFinishing());
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(ObbProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GameActivity.class.getName(), next.getStringExtra(ObbInstallActivity.EXTRA_TARGET));
    }
}
