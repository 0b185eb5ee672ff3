package app.reader

import com.tencent.mmkv.MMKV
import comic.ComicReaderSettings

/** The comic reader's settings store ([ComicReaderSettings]) and its change notices. */
object ViewerSettings {
    @JvmStatic
    fun shared(): MMKV = ComicReaderSettings.prefs()

    /** Tells the reader which [refresh] a changed setting needs. */
    @JvmStatic
    fun notifyChanged(refresh: ViewerRefresh) = ComicReaderSettings.notifyChanged(refresh)
}

/** What the comic reader redoes after a setting changed. */
enum class ViewerRefresh { NONE, PAGE, RELOAD, FILTER, BRIGHTNESS }

/** How the comic reader turns a page. */
enum class FlipAnimation { NONE, SLIDE }

/** Which way the comic reader's pages run. */
enum class Direction { LEFT_TO_RIGHT, RIGHT_TO_LEFT }
