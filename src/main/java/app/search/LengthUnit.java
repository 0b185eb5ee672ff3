/*
 * Three units in which a length filter can be measured: characters, words or reading time.
 */
package app.search;

public enum LengthUnit {
    Char,
    Word,
    ReadingTime
}
