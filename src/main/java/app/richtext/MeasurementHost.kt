/*
 * Creates one wrap-content ChipTextView with the TextViewTweaks text defaults applied, held for
 * measuring text.
 */
package app.richtext

import android.content.Context
import android.view.ViewGroup
import widget.ChipTextView

class MeasurementHost(context: Context) {
    val measureView: ChipTextView = ChipTextView(context, null).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        TextViewTweaks.applyTextDefaults(this)
    }
}
