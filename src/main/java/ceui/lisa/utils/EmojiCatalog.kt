package ceui.lisa.utils

import emoji.EmojiItem

/** The emojis that the comment box offers. */
object EmojiCatalog {
    /** The app ships no emoji images in this build, so the catalog is empty. */
    @JvmStatic
    fun load(): ArrayList<EmojiItem> = ArrayList()
}
