/*
 * Wraps one SupportSQLiteConnection for Room. It builds a pooled Transactor from the connection
 * once and forwards transaction and prepared-statement calls to it. Raw access skips the wrapper
 * and returns the connection itself.
 */
package database;

import androidx.room.TransactionScope;
import androidx.room.Transactor;
import androidx.room.coroutines.RawConnectionAccessor;
import androidx.room.driver.DriverParts;
import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The connection that DatabaseSource lends out: Room's pooled connection over one database. */
public final class ChatFrame implements Transactor, RawConnectionAccessor {
    public final SupportSQLiteConnection delegate;
    private final Transactor pooled;

    public ChatFrame(SupportSQLiteConnection delegate) {
        this.delegate = delegate;
        // Built once per frame, so every transaction and statement call on this frame goes through
        // the same pooled object.
        this.pooled = DriverParts.pooledConnection(delegate);
    }

    /** Runs block in a transaction of the given type (null: deferred). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object execute(SQLiteTransactionType type, Function2 block, Continuation continuation) {
        // A null type becomes DEFERRED here. withTransaction below passes its type through
        // unchanged.
        return pooled.withTransaction(type == null ? SQLiteTransactionType.DEFERRED : type, block, continuation);
    }

    @Override
    public SQLiteConnection getRawConnection() {
        // Gives the wrapped connection itself, not the pooled Transactor built over it.
        return delegate;
    }

    @Override
    public <R> Object usePrepared(String sql, Function1<? super SQLiteStatement, ? extends R> block, Continuation<? super R> continuation) {
        // The statement is prepared and handed to block by the pooled Transactor. Its result comes
        // back through the continuation.
        return pooled.usePrepared(sql, block, continuation);
    }

    @Override
    public <R> Object withTransaction(SQLiteTransactionType type, Function2<? super TransactionScope<R>, ? super Continuation<? super R>, ?> block, Continuation<? super R> continuation) {
        return pooled.withTransaction(type, block, continuation);
    }

    @Override
    public Object inTransaction(Continuation<? super Boolean> continuation) {
        // Reports whether the pooled Transactor is inside a transaction.
        return pooled.inTransaction(continuation);
    }
}
