package app.storage;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.List;

/** Reads the documents of a tree that the user granted (the Storage Access Framework). */
public final class ApiResult {
    public final Context context;

    public ApiResult(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The children of the document docId under treeUri, as entries with their size, name and
     * whether they are folders. A provider that answers nothing gives an empty list.
     */
    public static List<DocumentEntry> readDocument(ApiResult repo, Uri treeUri, String docId) {
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, docId);
        String[] projection = {
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE,
                DocumentsContract.Document.COLUMN_SIZE,
        };
        List<DocumentEntry> entries = new ArrayList<>();
        try (Cursor cursor = repo.context.getContentResolver().query(children, projection, null, null)) {
            if (cursor == null) {
                return entries;
            }
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String name = cursor.isNull(1) ? "" : cursor.getString(1);
                boolean isDir = DocumentsContract.Document.MIME_TYPE_DIR.equals(cursor.getString(2));
                long size = cursor.isNull(3) ? 0L : cursor.getLong(3);
                entries.add(new DocumentEntry(size, id, name, isDir));
            }
        }
        return entries;
    }
}
