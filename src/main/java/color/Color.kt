package color

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.tasks.MultiListener
import ceui.pixiv.pshaft.R
import colorpicker.SeekBarListener
import com.jaredrummler.android.colorpicker.ColorPickerView
import kotlinx.coroutines.flow.MutableStateFlow
import slider.ColorPickerController
import theme.CustomThemeColor

/** Hex colour strings in one form (`#RRGGBB`, upper case), so that two spellings compare equal. */
object ColorHex {
    fun format(color: String?): String {
        val hex = color?.trim()?.removePrefix("#")?.uppercase() ?: return ""
        return "#$hex"
    }
}

/**
 * The custom colour picker (自定义颜色, opened from the appearance settings' theme colour row): a
 * colour wheel, its alpha slider (a SeekBar through [SeekBarListener] kind 1) and a button that
 * hands the colour as "hex" to [MultiListener] case 15, which keeps it as the theme colour, or as
 * the accent colour when [editsAccent].
 */
class ColorPickerFragment : Fragment() {
    val editsAccent = MutableStateFlow(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val picker = ColorPickerView(context)
        val alpha = SeekBar(context).apply {
            max = 255
            progress = 255
            setOnSeekBarChangeListener(SeekBarListener(1, ColorPickerController(picker, true)))
        }
        parentFragmentManager.setFragmentResultListener(RESULT, this, MultiListener(15, this))
        val pick = Button(context).apply {
            setText(R.string.settings_color_ok)
            setOnClickListener {
                parentFragmentManager.setFragmentResult(RESULT, bundleOf("hex" to CustomThemeColor.fromValue(picker.color)))
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(picker, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(alpha)
            addView(pick)
        }
    }

    private companion object {
        const val RESULT = "custom_color"
    }
}
