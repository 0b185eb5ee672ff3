/*
 * Reading-stats row for one illust. All fields are primitives, and the insert adapter binds them
 * in declaration order.
 */
package ceui.lisa.database;

public final class ComicReadingStatsEntity {
    public long illustId;

    public int lastPageIndex;
    public int totalPageCount;
    public long lastReadTime;
    public long firstReadTime;
    public int openCount;
    public long totalDurationMs;
    public int totalFlips;
    public int completed;
}
