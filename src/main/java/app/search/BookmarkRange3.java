/*
 * Four contiguous bookmark-count bands with inclusive bounds. For example, From5000 covers 5000 to
 * 19999, and a null min or max leaves that end open.
 */
package app.search;

public enum BookmarkRange3 {
    Below5000(null, 4999),
    From5000(5000, 19999),
    From20000(20000, 79999),
    Above80000(80000, null);

    public final Integer max;
    public final Integer min;

    BookmarkRange3(Integer min, Integer max) {
        this.min = min;
        this.max = max;
    }
}
