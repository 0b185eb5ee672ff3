package textinput

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton

/** A text field's frame with an end icon button and the icon's tint. */
class EndIconLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val iconButton = ImageButton(context)
    var iconTint: ColorStateList? = null
}
