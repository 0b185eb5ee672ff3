/*
 * Owns the view's RequestState and registers it as both an image listener and a progress listener.
 * The getters combine these lists with whatever the superclass reports. The init block also
 * creates the ClickListenerBinder that AbilityImageView uses to route clicks. Because of the cast
 * in init, every concrete subclass must also be a SketchZoomImageView, or construction fails with
 * ClassCastException.
 */
package app.sketch.view

import android.content.Context
import android.util.AttributeSet
import app.zoom.ClickListenerBinder
import com.github.drarilio.zoomimage.SketchZoomImageView
import imaging.ImageListener
import imaging.ImageOptions
import imaging.ImageOptionsProvider
import imaging.ProgressListener
import imaging.RequestState
import listeners.ImageListenerList
import listeners.MergedImageListener
import listeners.MergedProgressListener
import listeners.ProgressListenerList

abstract class SketchZoomImageViewBase(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AbilityImageView(context, attrs, defStyleAttr),
    ImageOptionsProvider {

    override val requestState: RequestState = RequestState()

    override var imageOptions: ImageOptions? = null

    private var clickListeners: ImageListenerList? = null
    private var progressListeners: ProgressListenerList? = null

    /**
     * When both exist, this gives a MergedImageListener of the list followed by the superclass
     * listener. Otherwise it gives whichever one is non-null, or null.
     */
    override val listener: ImageListener?
        get() {
            val listener = super.listener
            val merged = clickListeners
            return if (merged != null && listener != null) {
                MergedImageListener(merged, listener)
            } else merged ?: listener
        }

    override val progressListener: ProgressListener?
        get() {
            val listener = super.progressListener
            val merged = progressListeners
            return if (merged != null && listener != null) {
                MergedProgressListener(merged, listener)
            } else merged ?: listener
        }

    /**
     * requestState and the two list fields are initialized above, before this block runs. So
     * requestState is non-null here, each list starts from null, and each ends up holding
     * requestState alone.
     */
    init {
        val view = this as SketchZoomImageView
        abilityHost = ClickListenerBinder(view, view)
        val newListeners =
            clickListeners?.listeners?.toMutableList() ?: mutableListOf()
        newListeners.add(requestState)
        clickListeners = if (newListeners.isNotEmpty()) {
            ImageListenerList(newListeners.toList())
        } else null
        val newProgressListeners = progressListeners?.listeners?.toMutableList()
            ?: mutableListOf()
        newProgressListeners.add(requestState)
        progressListeners = if (newProgressListeners.isNotEmpty()) {
            ProgressListenerList(newProgressListeners.toList())
        } else null
    }
}
