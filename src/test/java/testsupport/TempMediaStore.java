/*
 * Backs MediaStore's authority with a static table from numeric ids to files. insert creates an
 * empty file and returns the collection URI with a fresh id appended; openFile, update and delete
 * find the file by the id in the URI. serve must run before use, since it clears the table and
 * counter and registers the provider. query and getType answer null.
 */
package testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The device's media store, which the host lacks: an inserted entry is the file DISPLAY_NAME in
 * RELATIVE_PATH of the shared storage, opened for writing, renamed by an update of DISPLAY_NAME and
 * gone with a delete.
 */
public class TempMediaStore extends ContentProvider {

    private static final Map<Long, File> files = new HashMap<>();
    /**
     * The counter is pre-incremented, so the first insert after serve gets id 1.
     */
    private static long lastId;

    /** Serves the media store's authority. */
    public static void serve() {
        files.clear();
        lastId = 0;
        Robolectric.buildContentProvider(TempMediaStore.class).create(MediaStore.AUTHORITY);
    }

    private static File fileOf(Uri uri) throws FileNotFoundException {
        File file = files.get(ContentUris.parseId(uri));
        // An id not in the table (never inserted, or already deleted) is reported as not found.
        if (file == null) throw new FileNotFoundException(uri.toString());
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // For example, RELATIVE_PATH "Pictures/x" and DISPLAY_NAME "a.png" give a.png in that
        // public directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)),
                values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        try {
            file.getParentFile().mkdirs();
            // The results of mkdirs and createNewFile are not checked, so an existing file is
            // taken over and still gets a new id.
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        files.put(++lastId, file);
        // An insert into .../images/media returns .../images/media/1 for the first entry.
        return ContentUris.withAppendedId(uri, lastId);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return TempDocumentsProvider.descriptorOf(fileOf(uri), mode);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File file = files.get(ContentUris.parseId(uri));
        if (file == null) return 0;
        // Only DISPLAY_NAME is acted on; an update without it still counts as one row.
        if (name != null) {
            File renamed = new File(file.getParentFile(), name);
            if (!file.renameTo(renamed)) return 0;
            files.put(ContentUris.parseId(uri), renamed);
        }
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The id is forgotten even when the file fails to delete.
        File file = files.remove(ContentUris.parseId(uri));
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
