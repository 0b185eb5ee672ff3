/*
 * Re-enters ChatFrame.execute when resumed: invokeSuspend saves the resumed value in result, sets
 * the top bit of state and calls execute with two null arguments and this object.
 */
package database;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DatabaseContinuation extends ContinuationImpl {
    public final ChatFrame outer;
    public Object result;
    public int state;

    public ChatFrame source;
    public androidx.sqlite.db.SupportSQLiteDatabase connection;

    public DatabaseContinuation(ChatFrame entry, ContinuationImpl continuation) {
        super(continuation);
        this.outer = entry;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.outer.execute(null, null, this);
    }
}
