// The event transport's SQLiteEventStore (stand-in ec.g_2) under the name that app.scheduler's
// classes use, with its members under theirs: getDatabase (a), getContextId (c), runInTransaction (e).
package app.persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Supplier;

public class SqliteEventStore extends ec.g_2 implements EventStore {
    public SqliteEventStore(Supplier<SQLiteDatabase> database, ec.a_2 config, Clock wallClock,
            Supplier<String> packageName) {
        super(database, config, wallClock, packageName);
    }

    public SQLiteDatabase getDatabase() {
        return a();
    }

    public static Long getContextId(SQLiteDatabase db, xb.j transportContext) {
        return c(db, transportContext);
    }

    public Object runInTransaction(ec.e_2 step) {
        return e(step);
    }
}
