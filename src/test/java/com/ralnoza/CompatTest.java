/*
 * Checks the compatibility helpers against what Robolectric records: the flags on pending intents
 * and registered receivers, how a permission request is split between an immediate answer and a
 * real platform request, and which version code the OBB helper settles on for a GPU. Each test
 * starts from TestApp.start and a finished blocking install, so static state from earlier tests is
 * cleared and the game activity opens without being sent to the progress screen.
 */
package com.ralnoza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.ralnoza.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    private Context app;

    @Before
    public void freshStart() throws Exception {
        app = TestApp.start();
        DataInstall.installBlocking(app);
    }

    /** A game activity that keeps the permission answer it gets. */
    public static class AskingActivity extends GameActivity {
        int code;
        String[] perms;
        int[] results;

        /**
         * Stores the arguments of the latest callback so the test can read what PermissionCompat
         * answered directly; each call replaces the earlier values.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            code = requestCode;
            perms = permissions;
            results = grantResults;
        }
    }

    @Test
    public void pendingIntentsGetImmutableUnlessAskedMutableAndReceiversAreExported() {
        PendingIntent plain = Compat.getActivity(app, 1, new Intent(app, GameActivity.class), 0);
        // Masking with FLAG_IMMUTABLE isolates that one bit; with flags 0 passed in, the helper is
        // expected to add it, so the masked result equals FLAG_IMMUTABLE.
        assertEquals(PendingIntent.FLAG_IMMUTABLE, shadowOf(plain).getFlags() & PendingIntent.FLAG_IMMUTABLE);
        PendingIntent mutable = Compat.getBroadcast(app, 2, new Intent("com.ralnoza.TEST"), PendingIntent.FLAG_MUTABLE);
        // Passing FLAG_MUTABLE must keep the immutable bit off, so the masked value is 0.
        assertEquals(0, shadowOf(mutable).getFlags() & PendingIntent.FLAG_IMMUTABLE);

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        Compat.registerReceiver(app, receiver, new IntentFilter("com.ralnoza.TEST"));
        // Every registered receiver is scanned, but the export bit is checked only on the one
        // registered here.
        for (ShadowApplication.Wrapper w : shadowOf((Application) app).getRegisteredReceivers()) {
            if (w.broadcastReceiver == receiver) assertEquals(Context.RECEIVER_EXPORTED, w.flags & Context.RECEIVER_EXPORTED);
        }
        // Exactly one receiver must match the test action, so the filter was registered once.
        assertEquals(1, shadowOf((Application) app).getReceiversForIntent(new Intent("com.ralnoza.TEST")).size());
    }

    @Test
    public void storagePermissionsAreAnsweredGrantedAndTheRestRequested() {
        AskingActivity activity = Robolectric.buildActivity(AskingActivity.class).setup().get();
        PermissionCompat.requestPermissions(activity,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 7);
        // Idling the main looper lets any posted callback run before the recorded fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, activity.code);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, activity.perms);
        // 0 is PackageManager.PERMISSION_GRANTED, so storage is reported granted without a prompt,
        // while CAMERA alone goes to the real request checked next.
        assertArrayEquals(new int[] {0}, activity.results);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void versionCodeIsChosenForTheGpuOnceAndMapsToItsMainObb() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Overriding ro.hardware.egl steers the GPU detection; with mali the chosen code is 1012.
        ShadowSystemProperties.override("ro.hardware.egl", "mali");
        assertEquals(1012, ObbCompat.versionCode(info));
        ShadowSystemProperties.override("ro.hardware.egl", "adreno");
        // Still 1012 after switching to adreno, because the first choice is kept in sChosen;
        // mainVersion then maps 1012 to main version 12.
        assertEquals(1012, ObbCompat.versionCode(info));
        assertEquals(12, ObbCompat.mainVersion(1012));

        // Resetting sChosen to -1 forces a fresh choice, which with adreno gives 12, and 12 maps
        // to itself.
        TestApp.set(ObbCompat.class, "sChosen", -1);
        assertEquals(12, ObbCompat.versionCode(info));
        assertEquals(12, ObbCompat.mainVersion(12));
    }
}
