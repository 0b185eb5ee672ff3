package helpers

import android.view.View
import app.artwork.ArtworkFragment
import app.artwork.pageStatusRetry

/**
 * What a retry controller's attempts show, by [kind]: 6 the artwork screen hides its retry button
 * while an attempt runs (a failure shows it again).
 */
class RetryCallbacks(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(attempt: Any?): Any? {
        val fragment = target as ArtworkFragment
        val binding = fragment.binding ?: return Unit
        if (attempt != 0) binding.pageStatusRetry.visibility = View.GONE
        return Unit
    }
}
