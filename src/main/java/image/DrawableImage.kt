/*
 * Holds one drawable as an image.
 */
package image

import android.content.res.Resources
import android.graphics.drawable.Drawable

/** An [Image] held as a drawable. */
class DrawableImage(@JvmField val drawable: Drawable) : Image {
    /**
     * Ignores resources and returns the held instance itself, so every caller shares one drawable.
     */
    override fun asDrawable(resources: Resources): Drawable = drawable

    override fun toString(): String = "DrawableImage(drawable=$drawable)"
}
