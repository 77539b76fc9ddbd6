/*
 * Covers the exit confirmation dialog and the site toast on a started game activity. The exit test
 * drives the dialog through both buttons and checks that a second request while one dialog is up
 * adds none, which rests on ExitConfirm's static showing flag that TestApp.start resets.
 */
package com.ralnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.ralnoza.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitAndToastTest {

    @Before
    public void freshStart() throws Exception {
        DataInstall.installBlocking(TestApp.start()); // else the game is sent to the progress screen
    }

    /**
     * Idles the main looper so a posted show runs, then returns the newest dialog, failing if it
     * is not on screen.
     */
    private static AlertDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitAsksOnceAndOnlyConfirmEndsTheTask() {
        Activity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ExitConfirm.request(game);
        AlertDialog first = shownDialog();
        // moveTaskToBack goes through the same confirmation; it returns true and, since a dialog
        // is already up, the shown count stays at one.
        assertTrue(ExitConfirm.moveTaskToBack(game, true));
        shownDialog();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Cancel closes the dialog and leaves the activity running; the next request still shows a
        // new dialog, so the showing flag was cleared.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertFalse(game.isFinishing());

        ExitConfirm.request(game);
        AlertDialog second = shownDialog();
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void siteToastShowsItsText() {
        // A game activity is started first; show is then called with only the text and returns
        // true here.
        Robolectric.buildActivity(GameActivity.class).setup();
        assertTrue(SiteToast.show("brand.example"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("brand.example", ShadowToast.getTextOfLatestToast());
    }
}
