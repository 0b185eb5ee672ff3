/*
 * An abstract image view built on SketchImageView. Its click and long-click setters hand listeners
 * to the ClickListenerBinder in abilityHost, while the two ...Safe setters put them on the View
 * directly. It reports no image or progress listener and leaves requestState to subclasses. It
 * consumes every touch event. On restore it unwraps the zoom library's SavedState to its
 * superState.
 */
package app.sketch.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.task.SketchImageView
import app.zoom.ClickListenerBinder
import com.github.drarilio.zoomimage.view.sketch.internal.AbsAbilityZoomImageView.SavedState
import ability.AbilityHost
import imaging.ImageListener
import imaging.ProgressListener
import imaging.RequestState

abstract class AbilityImageView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    SketchImageView(context, attrs, defStyleAttr),
    AbilityHost {

    /**
     * Null until assigned; SketchZoomImageViewBase assigns it in its init. While it is null,
     * setOnClickListener and setOnLongClickListener store nothing.
     */
    var abilityHost: ClickListenerBinder? = null

    /**
     * This calls View's own setter and skips the override below that routes to abilityHost. View
     * marks itself clickable when given a listener but does not undo that for null, so a null
     * listener also clears isClickable here.
     */
    fun setClickListenerSafe(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        if (listener == null) {
            isClickable = false
        }
    }

    /**
     * Works like setClickListenerSafe, but for long clicks and isLongClickable.
     */
    fun setLongClickListenerSafe(listener: View.OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        if (listener == null) {
            isLongClickable = false
        }
    }

    override fun getImageMatrix(): Matrix {
        return super.getImageMatrix()
    }

    override val listener: ImageListener?
        get() = null

    override val progressListener: ProgressListener?
        get() = null

    override fun getScaleType(): ScaleType {
        return super.getScaleType()
    }

    /**
     * Returns the binder's items with null entries removed, or an empty list when abilityHost is
     * null.
     */
    open val viewAbilityList: List<Any>
        get() = abilityHost?.items?.filterNotNull() ?: emptyList()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
    }

    override fun onSaveInstanceState(): Parcelable {
        return super.onSaveInstanceState()
    }

    /**
     * Returns true for every event, even an ACTION_DOWN the superclass ignores, so the rest of
     * each gesture keeps coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        return true
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        getDrawable()
        super.setImageDrawable(drawable)
        getDrawable()
    }

    override fun setImageMatrix(matrix: Matrix?) {
        super.setImageMatrix(matrix)
    }

    override fun setImageURI(uri: Uri?) {
        getDrawable()
        super.setImageURI(uri)
        getDrawable()
    }

    /**
     * Stores the listener on the binder and lets the binder apply it, instead of setting it on the
     * View.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        (abilityHost as ClickListenerBinder?)?.let {
            it.clickListener = listener
            it.applyClickListener()
        }
    }

    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        (abilityHost as ClickListenerBinder?)?.let {
            it.longClickListener = listener
            it.applyLongClickListener()
        }
    }

    override fun setScaleType(scaleType: ScaleType) {
        super.setScaleType(scaleType)
    }

    abstract override val requestState: RequestState
}
