package ceui.lisa.utils

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/** An image address of the site, loaded with the Referer header that its image server asks for. */
class ImageUrl(url: String) : GlideUrl(url, LazyHeaders.Builder().addHeader("Referer", "https://app-api.pixiv.net/").build())
