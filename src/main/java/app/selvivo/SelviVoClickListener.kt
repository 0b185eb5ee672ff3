/*
 * A click listener whose kind picks the action on a batch fragment. Kind 0 finishes the activity.
 * Kind 1 opens a bookmark menu for the checked items. Any other kind disables the confirm button
 * and launches a TaskCoroutine over every item.
 */
@file:Suppress("UNCHECKED_CAST")

package app.selvivo

import android.view.View
import androidx.lifecycle.lifecycleScope
import ceui.pixiv.actions.BookmarkActions
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menus.FeedItem
import app.chat.flow.TaskCoroutine
import batch.BatchFragment as ApiResult

class SelviVoClickListener(val fragment: ApiResult, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.requireActivity().finish()
            1 -> {
                // Only the ids of checked items are kept, and the click does nothing when none is
                // checked.
                val checked = fragment.items.filter { it.checked }.map { it.id }
                if (checked.isEmpty()) return
                // The same ids are counted twice, once with true and once with false. The first
                // count fills the menu label, and both counts go to the menu block.
                val illustTotal = BookmarkActions.countBookmarks(checked, true)
                val novelTotal = BookmarkActions.countBookmarks(checked, false)
                val restrictType = BookmarkActions.restrictType()
                // Only the exact string "private" selects the private label.
                val isPrivate = restrictType == "private"
                val fab = fragment.getString(
                    if (isPrivate) R.string.bulk_bookmark_menu_add_private else R.string.bulk_bookmark_menu_add,
                    illustTotal
                )
                FeedItem.showMenu(
                    fragment,
                    "SelviVoMenu",
                    SelviVoMenuBlock(fab, fragment, novelTotal, checked, illustTotal, restrictType, isPrivate, 0)
                )
            }
            else -> {
                // The button is disabled before the launch, and nothing in this listener enables
                // it again.
                fragment.btnConfirm.isEnabled = false
                // toList makes a new list, so later changes to fragment.items do not alter what
                // the task receives.
                val ids = fragment.items.toList()
                val context = fragment.requireContext()
                // Using the view lifecycle scope cancels the task when the fragment's view is
                // destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = TaskCoroutine(context, fragment, ids, null, 17) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
