/*
 * Renders a link tag as underlined text in the given color that opens its url with an ACTION_VIEW
 * intent.
 */
package app.reader.page

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.richtext.InlineTag
import app.richtext.LinkTag
import common.AppContext

class LinkSpan(private val action: InlineTag, private val color: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse((action as LinkTag).url))
            widget.context.startActivity(intent)
        } catch (e: Exception) {
            AppContext.showLinkError((action as LinkTag).url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = true
    }
}
