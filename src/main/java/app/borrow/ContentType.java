/*
 * Two content kinds, each paired with its lowercase string in value.
 */
package app.borrow;

public enum ContentType {
    ILLUST("illust"),
    NOVEL("novel");

    public final String value;

    ContentType(String str) {
        this.value = str;
    }
}
