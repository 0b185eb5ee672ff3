package app.dispatch

import app.network.response.Illust

/** Image addresses of a work's feed item. */
object FeedItem {

    /**
     * The address of page [position] of [illust] in [size] ("original", "large", "medium" or
     * "square_medium"); null when the work has no such page or size.
     */
    @JvmStatic
    fun pickUrl(position: Int, size: String, illust: Illust): String? {
        val pages = illust.pages.orEmpty()
        if (pages.isEmpty()) {
            if (position != 0) return null
            if (size == "original") return illust.singlePage?.originalUrl ?: illust.imageUrls?.original
            return sizeOf(illust.imageUrls, size)
        }
        return sizeOf(pages.getOrNull(position)?.imageUrls, size)
    }

    private fun sizeOf(urls: Illust.ImageUrls?, size: String): String? = when (size) {
        "original" -> urls?.original
        "large" -> urls?.large
        "medium" -> urls?.medium
        "square_medium" -> urls?.squareMedium
        else -> null
    }
}
