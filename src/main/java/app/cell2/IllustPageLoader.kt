package app.cell2

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View

/** A link in a post's text: a tap opens url in the browser. */
class IllustPageLoader(
    val fragment: FanboxFeedFragment,
    val url: String,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        runCatching { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
