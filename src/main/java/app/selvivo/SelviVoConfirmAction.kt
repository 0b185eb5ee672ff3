/*
 * Asks the user to confirm a bulk bookmark. When total is zero, it only shows a toast. Otherwise
 * it builds a dialog from the count, the restrict label and BookmarkActions.fee(total), with a
 * cancel item and a go item that carries a MultiCallback. Kind 0 works on an ApiResult, adds an
 * auto-follow note when that setting is on, and uses MultiCallback kind 9. Other kinds work on an
 * ActionButtonsBinding, use the novel title and message, and use kind 10.
 */
package app.selvivo

import androidx.fragment.app.Fragment
import app.callbacks.MultiCallback
import ceui.lisa.activities.Shaft
import ceui.pixiv.actions.BookmarkActions
import ceui.pixiv.pshaft.R
import common.AppContext
import dialogs.DialogConfig
import batch.BatchFragment as ApiResult
import batch.BatchListFragment as ActionButtonsBinding
import app.dialog.ThemedDialogBuilder
import app.core.MultiHandler

/**
 * The runtime type of fragment must match kind, or the cast inside invoke throws
 * ClassCastException.
 */
class SelviVoConfirmAction(
    val fragment: Fragment,
    val items: List<*>,
    val total: Int,
    val targetMode: String,
    val autoFollow: Boolean,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // autoFollow here only picks the private or public restrict label. The auto-follow setting
        // is read on its own from Shaft.sSettings.
        val followHint = if (autoFollow) R.string.bulk_bookmark_restrict_private else R.string.bulk_bookmark_restrict_public
        when (kind) {
            0 -> {
                val api = fragment as ApiResult
                // Kind 0 requires items to be an ArrayList, while the other branch passes items on
                // as any List.
                val selected = items as ArrayList<*>
                if (total == 0) {
                    AppContext.showToast(R.string.bulk_bookmark_nothing)
                } else {
                    // When the fragment is detached, it returns without any dialog or toast.
                    val context = api.context ?: return Unit
                    val mode = api.getString(followHint)
                    val fee = BookmarkActions.fee(total)
                    // A StringBuilder is used so the optional auto-follow sentence can be appended
                    // to the base message.
                    val message = StringBuilder(api.getString(R.string.bulk_bookmark_confirm_message, total, mode, fee))
                    // This setting is read at the moment of the click, apart from the autoFollow
                    // field.
                    if (Shaft.sSettings.autoFollow()) {
                        message.append(api.getString(R.string.bulk_bookmark_confirm_autofollow))
                    }
                    val config = DialogConfig(context, 0)
                    config.setTitle(R.string.bulk_bookmark_confirm_title)
                    config.message = message.toString()
                    config.addItemFromResource(R.string.cancel, 1, MultiHandler(6))
                    config.addItemFromResource(R.string.bulk_bookmark_confirm_go, 0, MultiCallback(api, selected, targetMode, 9))
                    ThemedDialogBuilder.createDialog(config).show()
                }
                return Unit
            }
            else -> {
                val api = fragment as ActionButtonsBinding
                if (total == 0) {
                    AppContext.showToast(R.string.bulk_bookmark_nothing)
                } else {
                    // A detached fragment returns quietly here as well.
                    val context = api.context ?: return Unit
                    val mode = api.getString(followHint)
                    val fee = BookmarkActions.fee(total)
                    val config = DialogConfig(context, 0)
                    config.setTitle(R.string.bulk_bookmark_novel_confirm_title)
                    config.message = api.getString(R.string.bulk_bookmark_novel_confirm_message, total, mode, fee)
                    config.addItemFromResource(R.string.cancel, 1, MultiHandler(10))
                    // items goes through uncast, unlike the ArrayList cast that kind 0 requires.
                    config.addItemFromResource(R.string.bulk_bookmark_confirm_go, 0, MultiCallback(api, items, targetMode, 10))
                    ThemedDialogBuilder.createDialog(config).show()
                }
                return Unit
            }
        }
    }
}
