/*
 * Two paging directions, each paired with its lowercase string in value.
 */
package app.borrow;

public enum PageDirection {
    FIRST("first"),
    NEXT("next");

    public final String value;

    PageDirection(String str) {
        this.value = str;
    }
}
