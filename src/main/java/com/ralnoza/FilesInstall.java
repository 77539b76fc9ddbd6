/*
 * ContentProvider whose overrides are all native, including the query, insert, update and delete
 * methods. The platform creates declared providers and calls their onCreate during application
 * startup, before Application.onCreate. A provider like this can therefore run setup work early
 * without any caller asking for it.
 */
package com.ralnoza;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidoyunclub._4;

public final class FilesInstall extends ContentProvider {

    @Override
    public boolean onCreate() {
        DataInstall.installGuard(getContext());
        return true;
    }

    @Override
    public native int delete(Uri uri, String selection, String[] selectionArgs);

    @Override
    public native String getType(Uri uri);

    @Override
    public native Uri insert(Uri uri, ContentValues values);

    @Override
    public native int update(Uri uri, ContentValues values, String selection,
                             String[] selectionArgs);

    @Override
    public native Cursor query(Uri uri, String[] projection, String selection,
                               String[] selectionArgs, String sortOrder);

    static {
        _4.register(11, FilesInstall.class);
    }
}
