/*
 * A single function object that behaves in one of three ways, chosen by the constructor that built
 * it and recorded in kind. It either builds a FeedViewModel, opens a ranking entry and refreshes
 * the list, or finishes a model step in a dialog using a Boolean result. The target, flag and
 * extra fields are reused with a different meaning for each kind, and invoke casts them back to
 * match.
 */
package app.network.base

import android.content.Context
import app.bookmark.RankingListViewModel
import app.illust.RankingPageAction
import app.ixvero.IxveRoPrepDialog
import app.ixvero.ModelState
import common.AppContext
import ceui.pixiv.db.mirror.MirrorEntry
import ceui.pixiv.pshaft.R

class FeedLambda : (Any?) -> Any {
    /**
     * 0 means a view model factory, 1 a ranking action and 2 a dialog result; invoke sends any
     * value other than 0 and 1 to the dialog branch.
     */
    private val kind: Int
    private val target: Any?
    private val flag: Boolean
    private val extra: Any?

    constructor(owner: RankingListViewModel, entry: MirrorEntry, flag: Boolean) {
        kind = 1
        target = owner
        this.flag = flag
        extra = entry
    }

    constructor(source: () -> ProfileCell<*>, itemClass: Class<*>, autoLoad: Boolean) {
        kind = 0
        this.target = source
        this.flag = autoLoad
        this.extra = itemClass
    }

    constructor(dialog: IxveRoPrepDialog, context: Context, flag: Boolean) {
        kind = 2
        this.target = dialog
        this.flag = flag
        this.extra = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any =
        when (kind) {
            // The argument is ignored, and the source lambda is called again on every invoke, so
            // each call returns a new FeedViewModel.
            0 -> FeedViewModel(
                (this.target as () -> ProfileCell<Any?>).invoke(), flag, this.extra as Class<*>
            )

            1 -> {
                val owner = this.target as RankingListViewModel
                val entry = this.extra as MirrorEntry
                owner.applyAction(RankingPageAction.OpenRanking(flag, entry))
                owner.refreshList()
                Unit
            }

            else -> {
                val dialog = this.target as IxveRoPrepDialog
                val context = this.extra as Context
                val flag = this.flag
                // The argument must be a Boolean here; null or any other type fails the cast.
                val success = arg as Boolean
                val binding = dialog.binding
                // When the dialog's binding is null, nothing is updated and Unit is still
                // returned.
                if (binding != null) {
                    dialog.busy = false
                    binding.btnPrimary.isClickable = true
                    dialog.binding!!.btnPrimary.alpha = 1f
                    if (success) {
                        dialog.bindModelStatus(context, flag, ModelState.READY)
                        // After success, the button text depends on whether the models now count
                        // as installed.
                        dialog.binding!!.btnPrimary.text =
                            if (dialog.areModelsInstalled(context)) dialog.getString(R.string.manga_translate_prep_cta_ready)
                            else dialog.getString(R.string.manga_translate_prep_cta)
                        AppContext.showToast(context.getString(R.string.model_download_import_success))
                    } else {
                        dialog.bindModelStatus(context, flag, ModelState.FAILED)
                        dialog.binding!!.btnPrimary.text =
                            dialog.getString(R.string.manga_translate_prep_cta_retry)
                        AppContext.showToast(context.getString(R.string.model_download_import_invalid))
                    }
                }
                Unit
            }
        }
}
