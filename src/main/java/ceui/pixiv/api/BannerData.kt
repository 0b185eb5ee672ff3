package ceui.pixiv.api

/** A banner of the comic page's header: its [id] (BannerHeaderItem compares rows by the ids). */
class NetworkTestFragment(val id: Long, val imageUrl: String?, val url: String?)

/** The banner under the name that the comic list's adapter (MultiTypeAdapter) uses. */
typealias BannerData = NetworkTestFragment
