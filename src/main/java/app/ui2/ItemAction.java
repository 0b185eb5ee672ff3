/*
 * Actions an item click can report: opening the item, deleting it, or opening its author.
 */
package app.ui2;

public enum ItemAction {
    OPEN,
    DELETE,
    OPEN_AUTHOR
}
