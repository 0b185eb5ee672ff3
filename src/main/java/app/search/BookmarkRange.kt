/*
 * Holds bookmark bounds as received in serialized form and turns them into a numeric range for
 * filtering.
 */
package app.search

import com.google.gson.annotations.SerializedName

internal data class BookmarkRange(
    @SerializedName("bookmark_num_min") private val min: String? = null,
    @SerializedName("bookmark_num_max") private val max: String? = null,
) {
    fun toSpec(): BookmarkRangeSpec? {
        // "*" and any text that is not an integer both become null; for example, min "*" with max
        // "500" gives BookmarkRangeSpec(null, 500).
        val minInt = min?.takeIf { it != "*" }?.toIntOrNull()
        val maxInt = max?.takeIf { it != "*" }?.toIntOrNull()
        // With no usable bound on either side there is no range, so callers get null instead of an
        // empty spec.
        if (minInt == null && maxInt == null) return null
        return BookmarkRangeSpec(minInt, maxInt)
    }
}
