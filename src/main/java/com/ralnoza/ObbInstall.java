/*
 * ContentProvider whose six overrides, onCreate included, are all native. The public no-argument
 * constructor is what the platform uses to instantiate a provider, and onCreate runs on the main
 * thread at application startup.
 */
package com.ralnoza;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidoyunclub._4;

public final class ObbInstall extends ContentProvider {
    public ObbInstall() {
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

    @Override
    public boolean onCreate() {
        DataInstall.isReady(getContext());
        DataInstall.installGuard(getContext());
        return true;
    }

    static {
        _4.register(20, ObbInstall.class);
    }
}
