// Stand-in for the settings of androidx.sqlite's FrameworkSQLiteOpenHelper (private fields there).
package q2;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What a framework open helper is built from: the context, the database name (null for an
 * in-memory database), Room's callback and the file and logging choices.
 */
public final class g_2 {
    /** The context. */
    public final Context k;
    /** The database name, null for an in-memory database. */
    public final String v;
    /** Room's open callback. */
    public final SupportSQLiteOpenHelper.Callback w;
    /** Whether the file lives under noBackupFilesDir. */
    public final boolean x;
    /** Whether a corrupt database may be deleted on recovery. */
    public final boolean y;
    /** Whether write-ahead logging is on. */
    public boolean A;

    public g_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.k = context;
        this.v = name;
        this.w = callback;
        this.x = useNoBackupDirectory;
        this.y = allowDataLossOnRecovery;
    }
}
