/*
 * Holds optional click and long-click listeners for an image view and installs them when asked.
 * Each apply call wraps the current listener in an adapter, or passes null to clear the handler
 * when the field is null. Set a field before calling its apply method.
 */
package app.zoom

import android.view.View
import app.callbacks.LongClickAdapter
import app.cell.PositionComparator
import app.download2.ProviderFactory
import com.github.drarilio.zoomimage.SketchZoomImageView

class ClickListenerBinder(
    val imageView: SketchZoomImageView,
    zoomImageView: SketchZoomImageView,
) {

    var clickListener: View.OnClickListener? = null
    var longClickListener: View.OnLongClickListener? = null
    val items: List<Any?>

    init {
        lazy(ProviderFactory(9, this))
        zoomImageView.context
        items = LinkedHashSet<Any?>().toList()
    }

    fun applyClickListener() {
        val listener = clickListener
        imageView.setClickListenerSafe(
            if (listener == null) {
                null
            } else {
                PositionComparator(19, listener)
            },
        )
    }

    fun applyLongClickListener() {
        val listener = longClickListener
        imageView.setLongClickListenerSafe(
            if (listener == null) {
                null
            } else {
                LongClickAdapter(5, listener)
            },
        )
    }
}
