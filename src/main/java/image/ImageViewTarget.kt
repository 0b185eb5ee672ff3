/*
 * Binds image results to an ImageView held weakly and drives any Animatable drawable. Each view
 * gets one shared HitSpan, stored under a view tag and registered for attach-state events. The
 * drawable animates only while the lifecycle is started and the target is visible: lifecycle
 * events set started, setVisible sets visible, and both call updateAnimation. Equality and hashing
 * follow the current view.
 */
package image

import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import result.BitmapResult
import result.EmptyResult
import result.ImageResult

import ceui.pixiv.pshaft.R

import java.lang.ref.WeakReference

import request.ImageRequest as FeedItem

import target.HitSpan
import target.Target

class ImageViewTarget(view: ImageView) : LifecycleEventObserver, Target {

    val requestManager: HitSpan
    /**
     * The weak reference lets the view be collected. After that, every method that uses the view
     * does nothing or returns null.
     */
    val viewRef = WeakReference(view)
    var started = false
    private var visible = false

    init {
        val manager = view.getTag(R.id.sketch_request_manager) as HitSpan?
        requestManager = manager ?: run {
            synchronized(view) {
                // Reads the tag again under the view's lock, so two targets created together
                // cannot install two managers.
                view.getTag(R.id.sketch_request_manager) as HitSpan? ?: run {
                    val new = HitSpan(view)
                    view.addOnAttachStateChangeListener(new)
                    view.setTag(R.id.sketch_request_manager, new)
                    new
                }
            }
        }
    }

    val view: ImageView?
        get() = viewRef.get()

    fun setImage(request: FeedItem, result: ImageResult?) {
        // A collected view or a null result leaves the image unchanged.
        if (view == null) return
        if (result == null) return
        val resources = request.context.resources
        // An EmptyResult, or any type other than BitmapResult, throws IllegalArgumentException.
        val drawable: Drawable = when (result) {
            is EmptyResult -> null
            is BitmapResult -> BitmapDrawable(resources, result.bitmap)
            else -> null
        } ?: throw IllegalArgumentException("Unable to convert '$result' to Drawable")

        val oldDrawable = getDrawable()
        // When the drawable is unchanged it is not reset. Otherwise the old animation stops before
        // the new drawable goes in, and the new one starts only if the target is started and
        // visible.
        if (drawable != oldDrawable) {
            (oldDrawable as? Animatable)?.stop()
            view?.setImageDrawable(drawable)
            updateAnimation()
        }

    }

    /** Set whether this target is currently on screen. */
    override fun setVisible(visible: Boolean) {
        this.visible = visible
        updateAnimation()
    }

    /** Starts the drawable's [Animatable] when started and visible, otherwise stops it. */
    fun updateAnimation() {
        // A drawable that is not Animatable is left alone.
        val drawable = getDrawable() as? Animatable ?: return
        if (started && visible) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    fun getDrawable(): Drawable? {
        return view?.drawable
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                started = true
                updateAnimation()
            }

            Lifecycle.Event.ON_STOP -> {
                started = false
                updateAnimation()
            }

            else -> {}
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImageViewTarget

        // Two targets whose views have both been collected compare as equal, and each hashes to 0.
        return view == other.view
    }

    override fun hashCode(): Int {
        return view?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ImageViewTarget($view)"
    }
}
