package color

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow

/** Hex colour strings in one form (`#RRGGBB`, upper case), so that two spellings compare equal. */
object ColorHex {
    fun format(color: String?): String {
        val hex = color?.trim()?.removePrefix("#")?.uppercase() ?: return ""
        return "#$hex"
    }
}

/** The custom colour picker; [editsAccent] tells whether it edits the accent or the theme colour. */
class ColorPickerFragment : Fragment() {
    val editsAccent = MutableStateFlow(false)
}
