/*
 * Mutable row for one comic bookmark, whose fields the insert adapter binds in declaration order.
 */
package ceui.lisa.database;

public final class ComicBookmarkEntity {
    public long bookmarkId;

    public long illustId;
    public int pageIndex;
    public int totalPages;

    public String previewUrl;

    public String note;
    public long createdTime;
}
