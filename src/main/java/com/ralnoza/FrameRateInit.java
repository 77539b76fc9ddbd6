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
import android.database.Cursor;
import android.net.Uri;

import androidoyunclub._4;

public final class FrameRateInit extends ContentProvider {

    private static final String TAG = "ABSW64";

    public FrameRateInit() {
    }

    private static native float readFps(Application app);

    /**
     * This method is package-private and static, so lifecycle callbacks in this package can reach
     * it without a provider instance.
     */
    static native void apply(Activity activity, float fps);

    static {
        _4.register(12, FrameRateInit.class);
    }

    @Override
    public native boolean onCreate();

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
