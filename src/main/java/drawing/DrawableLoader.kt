package drawing

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Loads drawables of the app's resources, vectors included on every API level. */
object DrawableLoader {

    /** The drawable [resId] in [context]'s theme, or null when it cannot be read. */
    @JvmStatic
    fun load(context: Context, @DrawableRes resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
