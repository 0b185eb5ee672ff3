/*
 * Search matching modes, each carrying its string value, for example "exact_match_for_tags". The
 * enum also holds one shared BookmarkRankHelper instance as companion.
 */
package app.search;

import app.settings.BookmarkRankHelper;

public enum SearchMode {
    PartialMatchForTags("partial_match_for_tags"),
    ExactMatchForTags("exact_match_for_tags"),
    TitleAndCaption("title_and_caption"),
    NovelText("text"),
    NovelKeyword("keyword");

    public static final BookmarkRankHelper companion = new BookmarkRankHelper(18);
    public final String value;

    SearchMode(String value) {
        this.value = value;
    }
}
