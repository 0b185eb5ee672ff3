package viewerprefs

import ceui.lisa.activities.Shaft
import core.ReadingMode

/** The image viewer's settings, kept in the app's preferences. */
object ViewerSettings {

    private const val KEY_READING_MODE = "viewer_reading_mode"

    /** The chosen reading mode; pages side by side until one is chosen. */
    @JvmStatic
    fun readingMode(): ReadingMode {
        val name = Shaft.sPreferences?.getString(KEY_READING_MODE, null)
        return ReadingMode.values().firstOrNull { it.name == name } ?: ReadingMode.Horizontal
    }
}
