package app.richtext

import android.support.v4.media.session.a_2

/**
 * Prints as Ruby(rubyText=...) instead of the data-class default.
 */
data class RubyTag(val rubyText: String) : a_2() {
    override fun toString(): String = "Ruby(rubyText=$rubyText)"
}
