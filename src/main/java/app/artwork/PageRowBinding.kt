/*
 * Builds a page row's views in code rather than from a layout: inflate makes a full-width frame
 * holding one image, and getRoot hands that frame to the binding's holder. The image keeps the
 * page's aspect ratio, since it adjusts its bounds and fits its picture centered in the row's
 * width.
 */
package app.artwork

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/** The views of a page row: the page's image, full width, in a frame. */
class PageRowBinding(private val frame: FrameLayout, val image: ImageView) : ViewBinding {
    override fun getRoot(): FrameLayout = frame

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): PageRowBinding {
            val frame = FrameLayout(parent.context)
            frame.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val image = ImageView(parent.context)
            image.adjustViewBounds = true
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // With attach false the frame is returned unattached for its holder to add later; its
            // layout params are set either way.
            if (attach) parent.addView(frame)
            return PageRowBinding(frame, image)
        }
    }
}
