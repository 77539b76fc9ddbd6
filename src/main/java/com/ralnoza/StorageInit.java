/*
 * ContentProvider with six native overrides. onCreate lacks @Override but still overrides
 * ContentProvider.onCreate, since the annotation only asks the compiler to check the match. Like
 * every provider here, its static block passes the class to _4.register with its own index, 30.
 */
package com.ralnoza;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidoyunclub._4;

public final class StorageInit extends ContentProvider {
    public StorageInit() {
    }

    public boolean onCreate() {
        getContext().getObbDir().mkdirs();
        getContext().getFilesDir().mkdirs();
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
        _4.register(30, StorageInit.class);
    }
}
