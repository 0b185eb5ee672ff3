package app.selvivo

/**
 * One page of rows; nextUrl is nullable, so callers must handle it missing.
 */
data class PageResult(val items: List<Map<String, Any?>>, val nextUrl: String?)
