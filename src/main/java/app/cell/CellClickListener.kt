package app.cell

import android.view.View

/** A click on a list cell; kind 7 runs [action] (for example a snapshot card's selection toggle). */
class CellClickListener(
    private val kind: Int,
    private val action: () -> Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            7 -> action()
            else -> error("no cell click of kind $kind")
        }
    }
}
