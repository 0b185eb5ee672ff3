/*
 * Wraps a Storage Access Framework document URI for file operations. The context and uri
 * constructor gives tree mode, which can create, list and search children; the no-argument
 * constructor gives mode 0, where create and list throw UnsupportedOperationException and context
 * and uri stay null until assigned. Name, type and write checks go through b_2 helpers with the
 * stored context and uri. Children are found by querying the tree's child-documents URI, and
 * fromTreeUri turns a picked tree URI into the starting document.
 */
package document;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import app.subsampling.HashCombiner;

import java.util.ArrayList;

import we.b_2;

public final class DocumentFile {
    /**
     * Fixed at construction; every method switches on it, and any value other than 0 takes the
     * tree branch.
     */
    public final int mode;
    public Context context;
    public Uri uri;

    public DocumentFile() {
        // mode 0: single document without children support
        // mode 1: document inside a tree
        this.mode = 0;
    }

    public DocumentFile(Context context, Uri uri) {
        this.mode = 1;
        this.context = context;
        this.uri = uri;
    }

    /**
     * Asks the provider to create a child folder under this document; returns null when the
     * provider returns no URI or throws, otherwise a tree-mode document sharing this context.
     */
    public final DocumentFile createDirectory(String displayName) {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                // Same value as DocumentsContract.Document.MIME_TYPE_DIR, which makes the provider
                // create a folder instead of a file.
                String mimeType = "vnd.android.document/directory";
                Context context = this.context;
                Uri parentDocumentUri = this.uri;
                Uri uri = null;
                try {
                    uri = DocumentsContract.createDocument(context.getContentResolver(), parentDocumentUri, mimeType, displayName);
                } catch (Exception ignored) {
                }
                return uri != null ? new DocumentFile(context, uri) : null;
            }
        }
    }

    /**
     * Works like createDirectory but passes the caller's MIME type, with the same null result on
     * failure.
     */
    public final DocumentFile createFile(String mimeType, String displayName) {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                Context context = this.context;
                Uri parentDocumentUri = this.uri;
                Uri uri = null;
                try {
                    uri = DocumentsContract.createDocument(context.getContentResolver(), parentDocumentUri, mimeType, displayName);
                } catch (Exception ignored) {
                }
                return uri != null ? new DocumentFile(context, uri) : null;
            }
        }
    }

    /**
     * Both modes behave alike and return false instead of throwing when the provider refuses or
     * fails.
     */
    public final boolean delete() {
        switch (this.mode) {
            case 0: {
                try {
                    return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
                } catch (Exception ignored) {
                    return false;
                }
            }
            default: {
                try {
                    return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.uri);
                } catch (Exception ignored) {
                    return false;
                }
            }
        }
    }

    public final boolean canWrite() {
        switch (this.mode) {
            case 0: {
                return b_2.o(this.context, this.uri);
            }
            default: {
                return b_2.o(this.context, this.uri);
            }
        }
    }

    /**
     * Lists all children, then returns the first whose display name equals displayName exactly;
     * null when nothing matches or there are no children. Throws in mode 0 because listFiles does,
     * and calls getName once per child.
     */
    public final DocumentFile findFile(String displayName) {
        for (DocumentFile documentFile : listFiles()) {
            if (displayName.equals(documentFile.getName())) {
                return documentFile;
            }
        }
        return null;
    }

    public final String getName() {
        switch (this.mode) {
            case 0: {
                return b_2.y(this.context, this.uri, "_display_name");
            }
            default: {
                return b_2.y(this.context, this.uri, "_display_name");
            }
        }
    }

    public final Uri getUri() {
        switch (this.mode) {
            case 0: {
                return this.uri;
            }
            default: {
                return this.uri;
            }
        }
    }

    /**
     * The constant sits on the left of equals, so a null mime_type from b_2.y gives false rather
     * than an exception.
     */
    public final boolean isDirectory() {
        switch (this.mode) {
            case 0: {
                return "vnd.android.document/directory".equals(b_2.y(this.context, this.uri, "mime_type"));
            }
            default: {
                return "vnd.android.document/directory".equals(b_2.y(this.context, this.uri, "mime_type"));
            }
        }
    }

    /**
     * Builds the child-documents URI from this document's id, reads only the document-id column
     * and turns each id back into a tree document URI. A failed query, including a null cursor
     * failing at moveToNext, is logged and the ids collected so far are returned, so errors yield
     * an empty or partial array.
     */
    public final DocumentFile[] listFiles() {
        switch (this.mode) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                Context context = this.context;
                ContentResolver resolver = context.getContentResolver();
                Uri treeUri = this.uri;
                // This URI serves as the tree base, so it must be a tree document URI such as the
                // one fromTreeUri builds.
                Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
                ArrayList<Uri> results = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = resolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                    while (cursor.moveToNext()) {
                        results.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
                    }
                } catch (Exception e) {
                    Log.w("DocumentFile", "Failed query: " + e);
                } finally {
                    // Runtime exceptions from closing are rethrown, others are ignored
                    if (cursor != null) {
                        try {
                            HashCombiner.close(cursor);
                        } catch (RuntimeException rethrown) {
                            throw rethrown;
                        } catch (Exception ignored) {
                        }
                    }
                }
                Uri[] resultUris = results.toArray(new Uri[results.size()]);
                DocumentFile[] documentFiles = new DocumentFile[resultUris.length];
                for (int i = 0; i < resultUris.length; i++) {
                    // Each child shares this context; the order is the provider's cursor order.
                    documentFiles[i] = new DocumentFile(context, resultUris[i]);
                }
                return documentFiles;
            }
        }
    }

    /**
     * If treeUri already names a document inside the tree, that document is kept; otherwise the
     * tree's root document id is used, so a bare tree URI from the folder picker maps to its root
     * folder. getTreeDocumentId runs first either way, so treeUri must be a tree URI.
     */
    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        String treeDocumentId = DocumentsContract.getTreeDocumentId(treeUri);
        return new DocumentFile(context, DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.isDocumentUri(context, treeUri) ? DocumentsContract.getDocumentId(treeUri) : treeDocumentId));
    }
}
