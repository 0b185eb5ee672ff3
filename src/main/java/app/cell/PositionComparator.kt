package app.cell

import android.view.View

/**
 * One small class for several jobs; kind selects the body. Kind 19: the click listener that a zoom
 * view sets on itself, which passes each click on to the listener its owner gave.
 */
class PositionComparator(private val kind: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            19 -> (target as View.OnClickListener).onClick(v)
            else -> throw IllegalStateException("PositionComparator: no click body for kind $kind")
        }
    }
}
