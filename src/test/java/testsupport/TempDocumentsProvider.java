/*
 * Maps document ids onto files under one static base directory: "root" is the directory and
 * "root/a/b" is base/a/b. The framework's query, open, create, rename and delete calls act
 * directly on those files. serve must run first, because it sets the shared base and registers the
 * provider instance under the authority. The calls that touch files resolve ids through fileOf
 * against that base. Query rows are built by addRow, and the descriptor comes from descriptorOf,
 * which the media store provider beside it also uses.
 */
package testsupport;

import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A documents provider over a temp directory, so a page can be handed a picked folder (a tree URI)
 * or a picked file (a document URI) as the system picker would. Document ids are paths under the
 * directory, the directory itself being "root".
 */
public class TempDocumentsProvider extends android.provider.DocumentsProvider {

    public static final String AUTHORITY = "testsupport.documents";
    private static final String ROOT = "root";
    /**
     * These are the columns addRow fills, used when a query passes no projection. Values are added
     * by column name, so a projection that lacks one of them simply drops that value.
     */
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

    /**
     * This is static so that serve and the instance Robolectric builds see the same directory;
     * each serve call replaces it.
     */
    private static File base;

    /** Serves {@code dir} under {@link #AUTHORITY}; returns the tree URI of the whole directory. */
    public static Uri serve(File dir) {
        base = dir;
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        // DocumentsProvider checks when it is attached that the provider is exported, grants URI
        // permissions and requires MANAGE_DOCUMENTS for both reading and writing, so all four are
        // set.
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(TempDocumentsProvider.class).create(info);
        // The tree id is "root", so the returned URI covers the whole served directory.
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT);
    }

    /** The document URI of a file directly in the served directory. */
    public static Uri documentOf(String name) {
        // For example, documentOf("a.txt") gives the id "root/a.txt". The name is not escaped, so
        // a name containing "/" points deeper.
        return DocumentsContract.buildDocumentUri(AUTHORITY, ROOT + "/" + name);
    }

    private static File fileOf(String documentId) throws FileNotFoundException {
        if (documentId.equals(ROOT)) return base;
        // Any id that neither is "root" nor starts with "root/" (for example "other") is reported
        // as not found.
        if (!documentId.startsWith(ROOT + "/")) throw new FileNotFoundException(documentId);
        return new File(base, documentId.substring(ROOT.length() + 1));
    }

    private static void addRow(MatrixCursor cursor, String documentId, File file) {
        // Directories get the directory MIME type plus the create flag; files get a type from
        // their name.
        String mime = file.isDirectory() ? Document.MIME_TYPE_DIR : mimeOf(file.getName());
        int flags = Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME
                | (file.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE : 0);
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId).add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, mime).add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.length()).add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    private static String mimeOf(String name) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(name);
        String mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // A name whose extension is missing or unknown falls back to application/octet-stream.
        return mime != null ? mime : "application/octet-stream";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        // No roots are advertised; tree and document URIs still resolve because they carry their
        // ids directly.
        return new MatrixCursor(projection != null ? projection : new String[] {DocumentsContract.Root.COLUMN_ROOT_ID});
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        File file = fileOf(documentId);
        // A missing file throws here, so callers see FileNotFoundException instead of an empty
        // cursor.
        if (!file.exists()) throw new FileNotFoundException(documentId);
        addRow(cursor, documentId, file);
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder)
            throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        // listFiles gives null for a non-directory or a missing path, which yields an empty
        // cursor. sortOrder is ignored.
        File[] children = fileOf(parentDocumentId).listFiles();
        if (children != null) {
            for (File child : children) addRow(cursor, parentDocumentId + "/" + child.getName(), child);
        }
        return cursor;
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        // Ids mirror paths, so any descendant counts. For example, "root/a/b" is a child of
        // "root", while "root/ab" is not a child of "root/a", thanks to the slash.
        return documentId.startsWith(parentDocumentId + "/");
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal)
            throws FileNotFoundException {
        return descriptorOf(fileOf(documentId), mode);
    }

    /** {@code file} opened in {@code mode}, as a provider hands it to the resolver. */
    static ParcelFileDescriptor descriptorOf(File file, String mode) throws FileNotFoundException {
        // The streams that the resolver makes over this descriptor close the file themselves; closing
        // the descriptor as well goes through libcore's IoBridge, which reflects into
        // java.io.FileDescriptor and fails on this JVM unless java.io is opened to it.
        return new ParcelFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))) {
            @Override
            public void close() {
            }
        };
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName)
            throws FileNotFoundException {
        File file = new File(fileOf(parentDocumentId), displayName);
        try {
            // mkdir or createNewFile returns false when the name already exists, and that case is
            // reported as a failure.
            boolean made = Document.MIME_TYPE_DIR.equals(mimeType) ? file.mkdir() : file.createNewFile();
            if (!made) throw new FileNotFoundException("exists: " + file);
        } catch (IOException e) {
            // The IOException is rewrapped because the method may only throw
            // FileNotFoundException.
            throw new FileNotFoundException(e.toString());
        }
        return parentDocumentId + "/" + displayName;
    }

    @Override
    public String renameDocument(String documentId, String displayName) throws FileNotFoundException {
        File file = fileOf(documentId);
        File renamed = new File(file.getParentFile(), displayName);
        if (!file.renameTo(renamed)) throw new FileNotFoundException("cannot rename " + file);
        // The file stays in its parent and only the last id segment changes: "root/a/old.txt"
        // renamed to "new.txt" gives "root/a/new.txt".
        return documentId.substring(0, documentId.lastIndexOf('/') + 1) + displayName;
    }

    @Override
    public void deleteDocument(String documentId) throws FileNotFoundException {
        File file = fileOf(documentId);
        File[] children = file.listFiles();
        if (children != null) {
            // Children go first, depth first, because File.delete fails on a directory that is not
            // empty. A failure stops the walk and leaves earlier deletions done.
            for (File child : children) deleteDocument(documentId + "/" + child.getName());
        }
        if (!file.delete()) throw new FileNotFoundException("cannot delete " + file);
    }
}
