package callbacks

import android.view.View

/** Long-click listeners chosen by [kind]; kind 1 runs [target], a () -> Any? task, and consumes the click. */
class LongClickLambda(private val kind: Int, private val target: Any?) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (kind) {
            1 -> (target as () -> Any?)()
            else -> return false
        }
        return true
    }
}
