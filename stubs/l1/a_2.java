// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder (package-private there).
package l1;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/** The open helper's wrapped database: empty until the helper first hands one out. */
public final class a_2 {
    public FrameworkSQLiteDatabase db;

    public a_2(FrameworkSQLiteDatabase db) {
        this.db = db;
    }
}
