/*
 * A statement wrapper that gives the platform SQLiteStatement to its superclass, keeps it, and
 * runs update and delete statements directly on it, returning the number of rows affected.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.room.r0_2;

import app.db.StatementBinder;

public final class SupportSqliteStatement extends r0_2 implements q2.h_2 {
    public final SQLiteStatement statement;

    public SupportSqliteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
