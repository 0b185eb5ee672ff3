package ceui.lisa.database;

/**
 * A saved work: its illust id, title and the path of the file it was saved to.
 */
public final class WorkEntity {
    public long illustId;

    public String title;

    public String filePath;
}
