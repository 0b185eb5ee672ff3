/*
 * Three choices for filtering results by AI: all works, none of them, or only those.
 */
package app.search;

public enum AiFilter {
    All,
    ExcludeAi,
    OnlyAi
}
