/*
 * Declares typed getters for one value and an isSet check. getObject converts through a
 * ValueAdapter. resolve returns a ValueAccessor and getReader returns a ValueReader, each from a
 * TaskGroup.
 */
package app.reader;

import app.task.TaskGroup;

public interface ValueAccessor {
    boolean getBoolean();

    byte getByte();

    char getChar();

    double getDouble();

    float getFloat();

    int getInt();

    long getLong();

    Object getObject(ValueAdapter valueAdapter);

    ValueReader getReader(TaskGroup taskGroup);

    short getShort();

    String getString();

    boolean isSet();

    ValueAccessor resolve(TaskGroup taskGroup);
}
