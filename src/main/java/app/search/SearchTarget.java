package app.search;

/**
 * The time span a search looks back over, as picked in the filter dialog; no span means any time.
 * Its name is what the search state keeps.
 */
public enum SearchTarget {
    Last24Hours,
    LastWeek,
    LastMonth,
    LastHalfYear,
    LastYear
}
