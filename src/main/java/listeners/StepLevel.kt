package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.artwork.SeriesDetail

/**
 * Click callback of a series header selected by [kind]; kind 1 opens the series' page on the
 * site in the browser.
 */
class StepLevel(val series: SeriesDetail, val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        val v = view as View
        when (kind) {
            1 -> {
                val author = series.author ?: return Unit
                val url = "https://www.pixiv.net/user/${author.id}/series/${series.id}"
                runCatching { v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            }
            else -> throw IllegalArgumentException("StepLevel kind $kind")
        }
        return Unit
    }
}
