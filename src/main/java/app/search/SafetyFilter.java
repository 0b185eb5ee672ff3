/*
 * Three content-rating filter choices: all works, safe works only, or R18 works only.
 */
package app.search;

public enum SafetyFilter {
    All,
    SafeOnly,
    R18Only
}
