// Stands in for androidx.sqlite's FrameworkSQLiteProgram under the shipped build's name: the
// served class binds through SupportSQLiteProgram, the app's queries bind through
// app.db.StatementBinder.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import app.db.StatementBinder;

/** Binds a query's arguments into an Android {@link SQLiteProgram} (a query or a statement). */
public class r0_2 implements StatementBinder {
    private final SQLiteProgram delegate;

    public r0_2(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindLong(long value, int index) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        delegate.bindString(index, value);
    }

    @Override
    public void close() {
        delegate.close();
    }
}
