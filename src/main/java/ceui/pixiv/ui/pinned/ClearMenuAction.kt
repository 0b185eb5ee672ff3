package ceui.pixiv.ui.pinned

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ceui.lisa.database.AppDatabase
import continuation.WatchLaterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import watchlater.WatchLaterListFragment

/**
 * The "clear" entry of a list's more-actions menu (DispatchingLambda kinds 1 and 2); [kind] 0
 * unpins every pinned search of [fragment] (a [PinnedFragment]) and reads its list again; kind 1
 * empties page [value] of a [WatchLaterFragment].
 */
class ClearMenuAction(val value: Int, val kind: Int, val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val pinned = fragment as PinnedFragment
                pinned.viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        AppDatabase.getInstance(pinned.requireContext()).openHelper.writableDatabase
                            .execSQL("UPDATE search_table SET pinned = 0 WHERE pinned = 1")
                    }
                    pinned.pinnedList().refresh()
                }
            }
            1 -> (((fragment as WatchLaterFragment).pageAt(value)) as? WatchLaterListFragment)?.items?.clear()
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}
