/*
 * Closeable sink for statement arguments by index; bindLong takes the value before the index,
 * unlike every other bind method here.
 */
package app.db;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindNull(int index);

    void bindDouble(int index, double value);

    void bindLong(long value, int index);

    void bindBlob(int index, byte[] value);

    void bindString(int index, String value);
}
