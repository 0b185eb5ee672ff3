package pageindicator

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows which page of how many is on screen, as "3/10". */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** Shows page [position] (0-based) of [count]. */
    fun update(position: Int, count: Int) {
        text = "${position + 1}/$count"
    }
}
