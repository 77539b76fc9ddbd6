package com.ralnoza;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;

/**
 * Starts the app in each test as Android does: Robolectric keeps static fields and the external storage base between tests and
 * neither mounts external storage (the OBB folder) nor creates the manifest's providers.
 */
final class TestApp {
    private TestApp() {
    }

    @SuppressWarnings("unchecked")
    static Context start() throws Exception {
        set(DataInstall.class, "sReady", false);
        set(DataInstall.class, "sGuard", false);
        set(DataInstall.class, "sJob", null);
        set(ExitConfirm.class, "showing", false);
        set(ObbCompat.class, "sChosen", -1);
        ShadowEnvironment.addExternalDir("sdcard-" + System.nanoTime());
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider((Class) Class.forName(info.name)).create(info);
        }
        return app;
    }

    static Object get(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static void set(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
