/*
 * A value-equality key for a novel image request, made of its cache key, size and blur flag.
 */
package app.download2

data class NovelImageRequestKey(
    val cacheKey: String?,
    val width: Int,
    val height: Int,
    val blurred: Boolean,
)
