package tasks

import app.artwork.ArtworkFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Loading work run for a screen (a ReaderHelper's block), by [kind]: 13 the artwork screen reads
 * its work again and rebuilds its rows.
 */
class FragmentTask(val kind: Int, val target: Any?, val arg: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = target as ArtworkFragment
        if (fragment.binding == null) return Unit
        if (fragment.isSnapshotMode()) {
            fragment.fetchSnapshot()
        } else {
            fragment.commentViewModel.refresh()
        }
        fragment.feedController().refresh()
        return Unit
    }
}
