package colorpicker

import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.jaredrummler.android.colorpicker.ColorPanelView

/**
 * The colour picker's transparency controls: the percent label, the palette [group], the row of
 * shade swatches ([container]) and the preview panel.
 */
class PagingRepository(
    val percentText: TextView,
    val group: ColorGroup,
    val container: ViewGroup,
    private val preview: ColorPanelView,
) {
    /** The colour that the preview panel shows. */
    var previewColor: Int
        get() = preview.color
        set(value) {
            preview.color = value
        }
}

/** The palette's adapter: its swatches' colours (ARGB), redrawn on notifyDataSetChanged. */
abstract class ColorGroup(val colors: IntArray) : BaseAdapter()
