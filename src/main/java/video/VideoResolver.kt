package video

import ceui.pixiv.api.PixivApiHolder

/** Finds the playable address of an ugoira/video work from its metadata page [url]. */
class VideoResolver(val url: String) {

    /** The metadata text once resolved. */
    @Volatile
    var resolved: String? = null

    companion object {
        @JvmStatic
        suspend fun resolve(resolver: VideoResolver) {
            resolver.resolved = PixivApiHolder.api.getRaw(resolver.url).use { it.string() }
        }
    }
}
