package app.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What a {@link DatabaseOpener} builds a {@link DatabaseHelper} from: the context, the database
 * name (null for an in-memory database), the open callback and the file and recovery choices.
 */
public final class HitRange {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public HitRange(Context context, String name, SupportSQLiteOpenHelper.Callback callback,
            boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
