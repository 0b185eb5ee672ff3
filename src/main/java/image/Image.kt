package image

import android.content.res.Resources
import android.graphics.drawable.Drawable

/** A decoded image that the image loader hands to its targets. */
interface Image {
    /** The image as a drawable to show in a view. */
    fun asDrawable(resources: Resources): Drawable

    /** Whether the image may be kept in the memory cache and handed to several targets; images may, unless they say otherwise. */
    fun a(): Boolean = true
}
