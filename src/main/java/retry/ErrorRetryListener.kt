package retry

import android.view.View
import app.block.MultiTypeAdapter

/** Click of a retry button; [kind] 2: the chat list's error footer runs the adapter's retry. */
class ErrorRetryListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as MultiTypeAdapter).retry?.run()
        }
    }
}
