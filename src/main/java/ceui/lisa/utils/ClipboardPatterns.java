package ceui.lisa.utils;

import java.util.regex.Pattern;

/**
 * What the search screen recognises in the clipboard. HINTS is indexed by the search type:
 * 0 keyword, 1 illust id, 2 user id, 3 novel id, 4 link, 5 nothing recognised (keyword).
 */
public final class ClipboardPatterns {
    /** A whole web link: searched as a link (type 4). */
    public static final Pattern EXACT_PATTERN = Pattern.compile("^https?://\\S+$");
    /** A number of five digits or more (group 1): an illust id or a user id. */
    public static final Pattern ID_PATTERN = Pattern.compile("(\\d{5,})");
    public static final String[] HINTS = {
            "Keyword", "Illust ID", "User ID", "Novel ID", "Link", "Keyword"
    };

    private ClipboardPatterns() {
    }
}
