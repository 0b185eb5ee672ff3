package manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView

/** Merged progress reporters, picked by [kind]; 1 shows "done / total" of a rename in [label]. */
class RenameProgress(private val context: Context, private val label: TextView, private val kind: Int) : (Int, Int) -> Unit {
    private val main = Handler(Looper.getMainLooper())

    override fun invoke(done: Int, total: Int) {
        when (kind) {
            1 -> main.post { label.text = "$done / $total" }
            else -> throw IllegalArgumentException("no progress of kind $kind")
        }
    }
}
