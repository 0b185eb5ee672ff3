/*
 * Three constants, ZERO, ONE and UNKNOWN, with no fields or behaviour.
 */
package app.importer;

public enum CountState {
    ZERO,
    ONE,
    UNKNOWN
}
