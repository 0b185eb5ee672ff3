package zoom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.flow.MutableSharedFlow

/** An image view whose zoom state sends events (the scale reached) through [zoomable]. */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** The zoom state: its events are scales. */
    class Zoomable {
        val events = MutableSharedFlow<Any?>(extraBufferCapacity = 8)
    }

    val zoomable = Zoomable()

    fun onZoomEvent(event: Any?) {
        val scale = (event as? Float) ?: return
        scaleX = scale
        scaleY = scale
    }
}
