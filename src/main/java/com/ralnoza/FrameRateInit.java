/*
 * ContentProvider whose onCreate, like the other providers here, runs during application startup.
 * readFps takes the Application and returns a float, and apply takes an Activity and a float, the
 * same type as the fps value each FrameRateInit$1 holds.
 */
package com.ralnoza;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidoyunclub._4;

public final class FrameRateInit extends ContentProvider {

    private static final String TAG = "ABSW64";

    public FrameRateInit() {
    }

    private static float readFps(Application app) {
        Display display = ((DisplayManager) app.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
        float fps = display.getRefreshRate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (Display.Mode mode : display.getSupportedModes()) fps = Math.max(fps, mode.getRefreshRate());
        }
        return fps;
    }

    /**
     * This method is package-private and static, so lifecycle callbacks in this package can reach
     * it without a provider instance.
     */
    static void apply(Activity activity, float fps) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.preferredRefreshRate = fps;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Display.Mode current = activity.getWindowManager().getDefaultDisplay().getMode();
            for (Display.Mode mode : activity.getWindowManager().getDefaultDisplay().getSupportedModes()) {
                if (mode.getRefreshRate() == fps && mode.getPhysicalWidth() == current.getPhysicalWidth()
                        && mode.getPhysicalHeight() == current.getPhysicalHeight()) params.preferredDisplayModeId = mode.getModeId();
            }
        }
        window.setAttributes(params);
    }

    static {
        _4.register(12, FrameRateInit.class);
    }

    @Override
    public boolean onCreate() {
        Application app = (Application) getContext().getApplicationContext();
        app.registerActivityLifecycleCallbacks(new FrameRateInit$1(this, readFps(app)));
        return true;
    }

    @Override
    public native int delete(Uri uri, String selection, String[] selectionArgs);

    @Override
    public native String getType(Uri uri);

    @Override
    public native Uri insert(Uri uri, ContentValues values);

    @Override
    public native int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

    @Override
    public native Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
}
