package app.rank

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.download2.ProviderFactory
import app.ranking.BookmarkRankArgs

/**
 * The bookmarks ranking of one kind of work, narrowed by the year, month, tag, restrict and AI
 * filters of its arguments (see BookmarkRankHelper.newBookmarkRankFragment), read on first use.
 */
class BookmarkRankFragment : Fragment() {

    val args: BookmarkRankArgs by lazy { ProviderFactory(17, this)() as BookmarkRankArgs }

    /** Sets the fragment's arguments. */
    fun applyArguments(bundle: Bundle) {
        arguments = bundle
    }
}
