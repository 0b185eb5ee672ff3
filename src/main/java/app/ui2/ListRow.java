/*
 * Base type for rows that supply their text through label().
 */
package app.ui2;

public abstract class ListRow {
    public abstract String label();
}
