// Stands in for a class of the shipped build that holds library helpers merged under one name:
// Room's SQLiteStatementUtil.getColumnIndexOrThrow (getColumnIndex) and androidx.sqlite's
// SQLite.execSQL (execSQL).
package nl;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** The 0-based index of the named result column; throws when the statement has no such column. */
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    /** Prepares, steps and closes one statement that returns no rows. */
    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }
}
