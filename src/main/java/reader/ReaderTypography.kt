package reader

import app.reader.settings.ReaderFontCatalog
import ceui.pixiv.pshaft.R
import comic.ComicReaderSettings
import readerprefs.ReaderSettingChange

/**
 * The novel reader's text style, kept with the reader's theme ([ComicReaderSettings.prefs], "r_"
 * keys) and set in the typography sheet ([ReaderSettingsSheet]): the ten values of the style spec
 * that createTextStyle reads ([k7.e_2]). The defaults are the reader's built-in style.
 */
object ReaderTypography {

    /** A value set on a slider: its key, label, range and step, and its default. */
    class Slider(val key: String, val label: Int, val min: Float, val max: Float, val step: Float, val default: Float)

    val FONT_SIZE = Slider("r_font_size", R.string.reader_font_size, 12f, 32f, 1f, 18f)
    val PARAGRAPH_SPACING = Slider("r_paragraph_spacing", R.string.reader_paragraph_spacing, 0f, 2f, 0.1f, 0.5f)
    val LINE_HEIGHT = Slider("r_line_height", R.string.reader_line_height, 1f, 2.5f, 0.1f, 1.5f)
    val MARGIN = Slider("r_margin", R.string.reader_margin, 0f, 3f, 0.25f, 1f)
    val LETTER_SPACING = Slider("r_letter_spacing", R.string.reader_letter_spacing, 0f, 0.3f, 0.02f, 0f)
    val INDENT = Slider("r_indent", R.string.reader_indent, 0f, 4f, 1f, 2f)
    val VERTICAL_MARGIN = Slider("r_vertical_margin", R.string.reader_vertical_margin, 0f, 160f, 8f, 48f)

    /** The weights offered, and their labels. */
    val WEIGHTS = intArrayOf(400, 500, 700)
    val WEIGHT_LABELS = intArrayOf(R.string.reader_weight_regular, R.string.reader_weight_medium, R.string.reader_weight_bold)

    fun value(slider: Slider): Float = ComicReaderSettings.prefs().getFloat(slider.key, slider.default)

    fun bold(): Boolean = ComicReaderSettings.prefs().getBoolean("r_bold", false)

    fun fontId(): String = ComicReaderSettings.prefs().getString("r_font_id", ReaderFontCatalog.DEFAULT_FONT.id)!!

    fun weight(): Int = ComicReaderSettings.prefs().getInt("r_font_weight", 400)

    /** Keeps [value] under [key] and tells the open reader to show its text again. */
    fun put(key: String, value: Any) {
        val prefs = ComicReaderSettings.prefs()
        when (value) {
            is Float -> prefs.putFloat(key, value)
            is Boolean -> prefs.putBoolean(key, value)
            is Int -> prefs.putInt(key, value)
            else -> prefs.putString(key, value.toString())
        }
        ComicReaderSettings.notifyChanged(ReaderSettingChange.TYPOGRAPHY)
    }

    /** The kept style as createTextStyle takes it. */
    fun spec(): k7.e_2 = k7.e_2(
        value(FONT_SIZE), value(PARAGRAPH_SPACING), value(LINE_HEIGHT), value(MARGIN), value(LETTER_SPACING),
        bold(), fontId(), weight(), value(INDENT).toInt(), value(VERTICAL_MARGIN).toInt(),
    )
}
