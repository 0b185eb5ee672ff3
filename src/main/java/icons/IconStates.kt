package icons

import android.content.res.ColorStateList
import android.widget.ImageView

/** Re-applies an end icon's tint and description after it is attached. */
object IconStates {
    fun refresh(icon: ImageView, tint: ColorStateList?, description: CharSequence?) {
        icon.imageTintList = tint
        icon.contentDescription = description
    }
}
