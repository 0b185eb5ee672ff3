package app.snapshot

import android.view.View

/**
 * A click on a snapshot card or on one of its buttons, handed with the card to [callback]: kind 0
 * is the card itself (open), kind 1 its delete button.
 */
class SnapshotClickListener(
    private val callback: ActionOutbox,
    private val card: SnapshotCard,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0, 1 -> callback.onAction(card)
            else -> error("no snapshot click of kind $kind")
        }
    }
}
