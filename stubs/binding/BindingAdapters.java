// Stands in for a class of the shipped build that holds library helpers merged under one name:
// androidx.sqlite's SQLite.execSQL (execSQL) and a dp-to-pixel conversion (dp).
package binding;

import android.content.res.Resources;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Prepares, steps and closes one statement that returns no rows. */
    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    /** dp converted to whole pixels with the system display density. */
    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
