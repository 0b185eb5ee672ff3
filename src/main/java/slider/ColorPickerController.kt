package slider

import android.graphics.Color
import com.jaredrummler.android.colorpicker.ColorPickerView

/** Drives a colour picker view; [alphaSlider] is null when the picker shows no alpha slider. */
class ColorPickerController(val picker: ColorPickerView, showsAlpha: Boolean) {
    val alphaSlider: AlphaSlider? = if (showsAlpha) AlphaSlider(picker) else null

    /** The alpha slider: setting its value (0..255) gives the picked colour that alpha. */
    class AlphaSlider(private val picker: ColorPickerView) {
        fun setValue(alpha: Int) {
            val c = picker.color
            picker.setColor(Color.argb(alpha, Color.red(c), Color.green(c), Color.blue(c)), true)
        }
    }
}
