package files;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import common.AppContext;

/**
 * Finds the file behind a content Uri through the provider's "_data" column.
 */
public final class MediaUriResolver {
    private MediaUriResolver() {
    }

    /**
     * The file in the "_data" column of the first row that the query gives, or null when there is
     * no row, no such column, or the query fails. tag names the caller's branch in the log.
     */
    public static File queryFile(Uri uri, String selection, String[] selectionArgs, String tag) {
        Cursor cursor = null;
        try {
            cursor = AppContext.getContext().getContentResolver()
                    .query(uri, new String[]{"_data"}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex("_data");
                if (column >= 0) {
                    String path = cursor.getString(column);
                    if (path != null) {
                        Log.d("UriUtils", uri + " -> " + tag);
                        return new File(path);
                    }
                }
            }
            Log.d("UriUtils", uri + " parse failed. -> " + tag);
            return null;
        } catch (Exception e) {
            Log.d("UriUtils", uri + " parse failed. " + e + " -> " + tag);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
