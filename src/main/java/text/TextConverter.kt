package text

import androidx.core.text.HtmlCompat

/** Turns the site's HTML-marked text (captions, comments: `<br />`, links) into styled text. */
object TextConverter {
    @JvmStatic
    fun convert(text: String?): CharSequence =
        HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
