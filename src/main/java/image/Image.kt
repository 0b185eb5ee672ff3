package image

import android.content.res.Resources
import android.graphics.drawable.Drawable

/** A decoded image that the image loader hands to its targets. */
interface Image {
    /** The image as a drawable to show in a view. */
    fun asDrawable(resources: Resources): Drawable
}
