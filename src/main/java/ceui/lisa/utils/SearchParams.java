package ceui.lisa.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Values of the search API's parameters. */
public final class SearchParams {

    /** The match modes that search by tag: partial and exact tag match (app.search.SearchMode). */
    public static final Set<String> TAG_MATCH_VALUE = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("partial_match_for_tags", "exact_match_for_tags")));

    private SearchParams() {
    }
}
