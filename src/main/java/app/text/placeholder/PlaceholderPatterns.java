package app.text.placeholder;

public abstract class PlaceholderPatterns {

    /**
     * Group 1 is page, page1 or series_order, and group 2 is the argument up to the first closing
     * brace.
     */
    public static final si.l_2 PAGE_PLACEHOLDER_PATTERN = new si.l_2("\\{(page1?|series_order):([^}]*)\\}");
}
