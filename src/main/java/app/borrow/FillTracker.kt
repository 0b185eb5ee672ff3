package app.borrow

import app.network.response.IllustPage
import app.network.response.NovelPage
import session.SessionHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * What the searches of a borrowed account filled: for the signed-in user, the kind of work and
 * the search key, how many works the last page held and the label of the call that loaded it.
 */
object FillTracker {

    private val fills = ConcurrentHashMap<FillKey, Pair<Int, String>>()

    /** Records [page] (an [IllustPage] or a [NovelPage]) as the last fill of [key] for [kind]. */
    fun record(kind: ContentType, key: String, page: Any?, label: String) {
        val count = when (page) {
            is IllustPage -> page.illusts?.size ?: 0
            is NovelPage -> page.novels?.size ?: 0
            else -> 0
        }
        fills[FillKey(SessionHolder.currentUserId(), kind, key)] = count to label
    }

    /** Same as [record]. */
    fun report(kind: ContentType, key: String, page: Any?, label: String) = record(kind, key, page, label)
}

/** The fill tracker under the name that the search-next loads use. */
typealias SpinnerSelectListener = FillTracker
