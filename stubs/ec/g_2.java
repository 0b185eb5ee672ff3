// Plain stand-in for the event transport's SQLiteEventStore (library internals that only a shipped
// build holds): events, their payload chunks and metadata, and dropped-event counts in SQLite.
package ec;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * {@code a()} the database, {@code x} its limits, {@code v} the wall clock, {@code y} the app's
 * package name, {@code e} a step in a transaction, {@code k} a critical section, {@code j} one
 * dropped-event count, {@code c} a destination's row id.
 */
public class g_2 implements fc.c_2 {

    /** A clock, with its time under the shipped build's name b. */
    public interface Clock {

        long b();
    }

    /** The encoding of a payload whose encoding was not stored. */
    public static final ub.b_2 z = new ub.b_2("proto");

    public final a_2 x;
    public final Clock v;
    public final Supplier<String> y;
    private final Supplier<SQLiteDatabase> database;

    public g_2(Supplier<SQLiteDatabase> database, a_2 config, Clock wallClock, Supplier<String> packageName) {
        this.database = database;
        this.x = config;
        this.v = wallClock;
        this.y = packageName;
    }

    public SQLiteDatabase a() {
        return database.get();
    }

    /** Runs the step on the database in one transaction and returns what it returns. */
    public Object e(e_2 step) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = step.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Object k(fc.b_2 criticalSection) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = criticalSection.e();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count dropped events for the reason and log source. */
    public void j(long count, ac.c_2 reason, String logSource) {
        e(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            String[] args = {logSource, Integer.toString(reason.number)};
            Cursor cursor = db.rawQuery(
                    "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + "
                        + count + " WHERE log_source = ? AND reason = ?", args);
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            return null;
        });
    }

    /** The row id of the destination in transport_contexts, or null when it has none. */
    public static Long c(SQLiteDatabase db, xb.j transportContext) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(transportContext.a);
        args.add(String.valueOf(hc.a_2.a(transportContext.c)));
        if (transportContext.b != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(transportContext.b, Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[] {"_id"}, selection.toString(),
                args.toArray(new String[0]), null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }
}
