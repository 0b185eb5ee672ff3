/*
 * Contract for an object that hands out writable or readable SqlDatabase handles, reports its
 * database name, toggles write-ahead logging and can be closed.
 */
package app.db;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable {
    SqlDatabase getWritableDatabase();

    SqlDatabase getReadableDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enable);
}
