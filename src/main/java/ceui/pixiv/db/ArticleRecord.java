package ceui.pixiv.db;

/** One article record of ArticleFragment's list. */
public class ArticleRecord {
    public long id;
}
