package app.callbacks

import android.view.View

/**
 * One small class for several jobs; kind selects the body. Kind 5: the long-click listener that a
 * zoom view sets on itself, which passes each long click on to the listener its owner gave.
 */
class LongClickAdapter(private val kind: Int, private val target: Any?) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean = when (kind) {
        5 -> (target as View.OnLongClickListener).onLongClick(v)
        else -> throw IllegalStateException("LongClickAdapter: no long-click body for kind $kind")
    }
}
