package ceui.lisa.database;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

/**
 * Room migrations merged into one class; kind selects the steps. Kind 20 (from 1 to 2) is the
 * action queue database's (ActionQueueDatabase.retryPolicy), whose version 2 holds the tables
 * queued_action and queue_meta.
 */
public final class RetryPolicy extends Migration {
    public final int kind;

    public RetryPolicy(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    /**
     * Nothing in the tree gives the action queue's version 1 schema, so the steps of kind 20 are
     * not known: a database still at version 1 fails to open here, as it would without the
     * migration, instead of being opened with tables that do not match.
     */
    @Override
    public void migrate(SQLiteConnection connection) {
        throw new IllegalStateException("The steps of migration " + kind + " (" + startVersion
                + " to " + endVersion + ") are not known: the version " + startVersion
                + " schema is not in the tree");
    }
}
