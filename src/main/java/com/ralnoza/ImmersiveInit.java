/*
 * ContentProvider with native overrides and a package-private static apply(Activity). The listener
 * classes form a chain: ImmersiveInit$1 holds this provider, ImmersiveInit$1$1 and
 * ImmersiveInit$1$2 hold that callback and an Activity, and ImmersiveInit$1$2$1 holds its
 * ImmersiveInit$1$2.
 */
package com.ralnoza;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidoyunclub._4;

public final class ImmersiveInit extends ContentProvider {

    static void apply(final Activity a) {
        a.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public ImmersiveInit() {
    }

    @Override
    public boolean onCreate() {
        ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(new ImmersiveInit$1(this));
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

    static {
        _4.register(14, ImmersiveInit.class);
    }
}
