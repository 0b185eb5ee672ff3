/*
 * Closeable database handle contract. It covers transactions (begin, mark successful, end, plus a
 * non-exclusive begin), raw and bound statement execution, row updates, string and binder-based
 * queries, and compiling statements.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
    void beginTransaction();
    boolean inTransaction();
    boolean isInTransactionSafe();
    void execBound(Object[] sql);
    void endTransaction();
    void setTransactionSuccessful();
    int update(ContentValues values, Object[] whereClause);
    Cursor query(String sql);
    boolean isOpen();
    void beginTransactionNonExclusive();
    void isReadOnly();
    Cursor queryWithBinder(SqlQuery query);
    void execSQL(String sql);
    q2.h_2 compileStatement(String sql);
}
