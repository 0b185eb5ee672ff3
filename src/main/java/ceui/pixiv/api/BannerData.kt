package ceui.pixiv.api

/** A banner of the comic page's header. */
class BannerData(val imageUrl: String?, val url: String?)
