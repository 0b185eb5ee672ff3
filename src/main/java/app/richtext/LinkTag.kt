package app.richtext

import android.support.v4.media.session.a_2

/**
 * Prints as Link(url=...) instead of the data-class default.
 */
data class LinkTag(val url: String) : a_2() {
    override fun toString(): String = "Link(url=$url)"
}
