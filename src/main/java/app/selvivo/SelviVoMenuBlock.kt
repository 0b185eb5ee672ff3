package app.selvivo

import app.dialog.ThemedDialogBuilder
import batch.BatchFragment as ApiResult

/**
 * The bulk bookmark menu of the checked works (kind 0, SelviVoClickListener's): one item, labelled
 * [fab], that asks to bookmark the [illustTotal] artworks among [checked] with [restrictType]
 * (SelviVoConfirmAction kind 0). Novels are bookmarked from the novel list page (the confirm's
 * kind 1 needs that page), so [novelTotal] adds no item here.
 */
class SelviVoMenuBlock(
    val fab: String,
    val fragment: ApiResult,
    val novelTotal: Int,
    val checked: List<*>,
    val illustTotal: Int,
    val restrictType: String,
    val isPrivate: Boolean,
    val kind: Int,
) : (ThemedDialogBuilder) -> Unit {
    override fun invoke(menu: ThemedDialogBuilder) {
        when (kind) {
            0 -> menu.addItem(fab, 0) { dialog ->
                dialog.dismiss()
                SelviVoConfirmAction(fragment, checked, illustTotal, restrictType, isPrivate, 0)()
            }
            else -> throw IllegalStateException("no menu of kind $kind")
        }
    }
}
