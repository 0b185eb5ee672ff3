// Stands in for the analytics library's consent types (library internals that only a shipped
// build holds).
package app.lifecycle;

/** The kinds of storage and use that a consent setting covers, in their encoding order. */
public enum ErrorListener {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
