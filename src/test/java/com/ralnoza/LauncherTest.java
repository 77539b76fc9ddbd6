package com.ralnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.ralnoza.game.GameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void freshStart() throws Exception {
        TestApp.start();
    }

    private static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void launcherWithoutDataOpensProgress() {
        Intent intent = launcherIntent();
        assertEquals(ObbInstallActivity.class.getName(), intent.getComponent().getClassName());
        Activity launcher = Robolectric.buildActivity(ObbInstallActivity.class, intent).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ObbProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GameActivity.class.getName(), next.getStringExtra(ObbInstallActivity.EXTRA_TARGET));
    }

    @Test
    public void launcherWithDataReadyGoesStraightToGame() {
        DataInstall.installBlocking(RuntimeEnvironment.getApplication());
        Activity launcher = Robolectric.buildActivity(ObbInstallActivity.class, launcherIntent()).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra(ObbInstallActivity.EXTRA_INTENT));
    }
}
