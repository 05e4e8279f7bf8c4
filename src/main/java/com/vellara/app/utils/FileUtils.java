package com.vellara.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked file's uri into a path on disk (used on old API levels, where pickers hand back
 * media uris that can be read as files).
 */
public class FileUtils {

    /**
     * A file uri gives its own path; a content uri gives the media store's data column; null when
     * the uri names no file.
     */
    public static String getPath(Context context, Uri uri) {
        // A null uri gives null without touching the resolver.
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // Only the data column is asked for, so the cursor holds at most that one column per
            // row.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            // The query gives null when no provider answers for the uri; the path is then null.
            if (cursor == null) return null;
            try {
                // An empty cursor falls through to the null at the end.
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } finally {
                // Runs on every path, including the return from inside the try.
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Same result as getPath.
     */
    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /**
     * Same result as getPath.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
