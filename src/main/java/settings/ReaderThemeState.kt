package settings

import comic.ComicReaderSettings
import readerprefs.ReaderTheme

object ReaderThemeState {
    /** Whether the reader's stored theme ("r_theme_id") is the day theme; day when none is stored. */
    @JvmStatic
    fun usesDayTheme(): Boolean =
        ComicReaderSettings.prefs().getString("r_theme_id", ReaderTheme.DAY.id) != ReaderTheme.NIGHT.id
}
