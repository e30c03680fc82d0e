/*
 * A read-only content provider for one app-private file, diary.csv, in the internal files
 * directory. openFile returns that file whatever URI or mode is requested. delete, insert, update
 * and getType throw UnsupportedOperationException, and query returns null.
 */
package com.priratia.diary.lite.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;

public class LocalFileContentProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Nothing to set up; returning true reports a successful start.
        return true;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete Not supported by this provider");
    }

    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert Not supported by this provider");
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update Not supported by this provider");
    }

    /**
     * Ignores uri and mode; FileNotFoundException comes from ParcelFileDescriptor.open when
     * diary.csv does not exist.
     */
    public ParcelFileDescriptor openFile(Uri uri, String mode)
            throws FileNotFoundException {
        URI u = new File(getContext().getFilesDir(), "diary.csv").toURI();
        File file = new File(u);

        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("getType Not supported by this provider");
    }
}
