/*
 * Declares typed reads that each take an int argument. The primitive reads take a ValueSource,
 * while the int, string, object and size reads take a TaskGroup. readObject and readOptionalObject
 * also take a ValueAdapter and an extra Object. readAccessor returns a ValueAccessor, and apply
 * takes a TaskGroup and returns nothing.
 */
package app.reader;

import app.task.TaskGroup;

public interface ValueReader {
    boolean readBoolean(ValueSource valueSource, int i);

    byte readByte(ValueSource valueSource, int i);

    char readChar(ValueSource valueSource, int i);

    double readDouble(ValueSource valueSource, int i);

    float readFloat(ValueSource valueSource, int i);

    int readInt(TaskGroup taskGroup, int i);

    long readLong(ValueSource valueSource, int i);

    Object readObject(TaskGroup taskGroup, int i, ValueAdapter valueAdapter, Object obj);

    Object readOptionalObject(TaskGroup taskGroup, int i, ValueAdapter valueAdapter, Object obj);

    short readShort(ValueSource valueSource, int i);

    void apply(TaskGroup taskGroup);

    ValueAccessor readAccessor(ValueSource valueSource, int i);

    String readString(TaskGroup taskGroup, int i);

    int readSize(TaskGroup taskGroup);
}
