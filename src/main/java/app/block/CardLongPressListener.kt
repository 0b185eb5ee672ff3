package app.block

import android.view.View
import app.snapshot.ActionOutbox
import app.snapshot.SnapshotCard

/**
 * A long press on a snapshot card. Kind 1: an auto-saved snapshot goes to [longPressCallback]
 * (keeping it as a regular snapshot), any other to [exportCallback].
 */
class CardLongPressListener(
    private val card: SnapshotCard,
    private val longPressCallback: ActionOutbox,
    private val exportCallback: ActionOutbox,
    private val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (kind) {
            1 -> {
                if (card.isAutoSaved) {
                    longPressCallback.onAction(card)
                } else {
                    exportCallback.onAction(card)
                }
            }
            else -> error("no long press of kind $kind")
        }
        return true
    }
}
