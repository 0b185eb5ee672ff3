/*
 * Adapts a lazily created SupportSQLiteOpenHelper to Room's ConnectionPool. useConnection ignores
 * its flag, wraps the helper's writable database in a SupportSQLiteConnection inside a ChatFrame,
 * and returns whatever the block returns.
 */
package database;

import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class DatabaseSource implements androidx.room.coroutines.ConnectionPool {
    public final kotlin.Lazy<?> wrapped;

    public DatabaseSource(kotlin.Lazy<?> wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Reading the lazy value here creates the helper if it was never used before closing it.
     */
    @Override
    public final void close() {
        ((androidx.sqlite.db.SupportSQLiteOpenHelper) this.wrapped.getValue()).close();
    }

    @Override
    public final Object useConnection(boolean flag, Function2 function2, kotlin.coroutines.Continuation continuation) {
        androidx.sqlite.db.SupportSQLiteOpenHelper databaseHelper = (androidx.sqlite.db.SupportSQLiteOpenHelper) this.wrapped.getValue();
        return function2.invoke(new ChatFrame(new androidx.room.driver.SupportSQLiteConnection(databaseHelper.getWritableDatabase())), continuation);
    }
}
