package comic

import android.content.Context

/** How far a comic (an artwork's pages) was read: [page] of [pageCount], 0-based. */
data class ComicProgress(val illustId: Long, val page: Int, val pageCount: Int) {
    companion object {
        private const val PREFS = "comic_progress"

        /** Keeps [progress] (blocking). */
        @JvmStatic
        fun save(context: Context, progress: ComicProgress) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(progress.illustId.toString(), progress.page).commit()
        }

        /** The page last kept for [illustId], 0 when none. */
        @JvmStatic
        fun savedPage(context: Context, illustId: Long): Int =
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(illustId.toString(), 0)
    }
}
