package reader

import com.tencent.mmkv.MMKV
import comic.ComicReaderSettings

/** The comic reader's settings (kept with [ComicReaderSettings]). */
object ReaderPrefs {
    @JvmStatic
    fun prefs(): MMKV = ComicReaderSettings.prefs()

    /** The reading mode, kept under "c_mode" (its name; the reader settings write it). */
    @JvmStatic
    fun mode(): ReaderMode =
        ReaderMode.values().firstOrNull { it.name.equals(prefs().getString("c_mode", null), ignoreCase = true) } ?: ReaderMode.Paged
}
