package ceui.pixiv.actions

/** How a dispatched load was answered; a page served from the search cache is [CACHE_HIT]. */
enum class CacheResult {
    CACHE_HIT,
}
