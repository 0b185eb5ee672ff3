/*
 * Matches {page:…}, {page1:…} or {series_order:…}; group 1 is the name and group 2 is the argument
 * up to the first closing brace, possibly empty.
 */
package app.text.placeholder;

public abstract class PlaceholderPatterns {

    public static final kotlin.text.Regex PAGE_PLACEHOLDER_PATTERN = new kotlin.text.Regex("\\{(page1?|series_order):([^}]*)\\}");
}
