/*
 * Base for SQLite statements bound to one SupportSQLiteDatabase and a fixed SQL string; checkOpen
 * throws through SQLite.throwSQLiteException once closed has been set to true.
 */
package database;

public abstract class BaseStatement implements androidx.sqlite.SQLiteStatement {

    public final androidx.sqlite.db.SupportSQLiteDatabase database;
    public final String sql;
    public boolean closed;

    public BaseStatement(androidx.sqlite.db.SupportSQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }


    public final void checkOpen() {
        if (closed) {
            // 21 is SQLite's misuse error code
            androidx.sqlite.SQLite.throwSQLiteException(21, "statement is closed");
        }
    }

}
