/*
 * ContentProvider with native overrides and a package-private static apply(Activity). The listener
 * classes form a chain: ImmersiveInit$1 holds this provider, ImmersiveInit$1$1 and
 * ImmersiveInit$1$2 hold that callback and an Activity, and ImmersiveInit$1$2$1 holds its
 * ImmersiveInit$1$2.
 */
package com.ralnoza;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidoyunclub._4;

public final class ImmersiveInit extends ContentProvider {

    static native void apply(final Activity a);

    public ImmersiveInit() {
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

    static {
        _4.register(14, ImmersiveInit.class);
    }
}
