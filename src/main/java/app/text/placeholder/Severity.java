/*
 * Two severity levels; Error is declared first, so it has ordinal 0.
 */
package app.text.placeholder;

public enum Severity {
    Error,
    Warning;

    Severity() {
    }
}
