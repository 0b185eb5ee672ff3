// Stand-in for androidx.documentfile's package-private DocumentsContractApi19 (the shipped build's
// we.b_2): o = canWrite, y = queryForString.
package we;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

public final class b_2 {
    private b_2() {
    }

    /** Whether the app may write the document at uri (its grant and its flags allow it). */
    public static boolean o(Context context, Uri uri) {
        if (context.checkCallingOrSelfUriPermission(uri, 2) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String type = y(context, uri, "mime_type");
        long flags = queryForLong(context, uri, "flags");
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
            return true;
        }
        if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type)
                && (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0) {
            return true;
        }
        return !TextUtils.isEmpty(type) && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
    }

    /** The text of column of the document at uri, or null when it can't be read. */
    public static String y(Context context, Uri uri, String column) {
        // The query-arguments form, which a documents provider answers (the resolver sends it on a device).
        try (Cursor c = context.getContentResolver().query(uri, new String[]{column}, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private static long queryForLong(Context context, Uri uri, String column) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                return c.getLong(0);
            }
            return 0L;
        } catch (Exception e) {
            return 0L;
        }
    }
}
