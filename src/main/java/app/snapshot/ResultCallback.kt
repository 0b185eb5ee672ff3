package app.snapshot

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback

/**
 * The snapshot manager's activity results by [kind]: 0 the storage permission, 1 the file chosen
 * to export to, 2 the file chosen to import. Export and import of snapshot files are not in the
 * build yet: the screen says so.
 */
class ResultCallback(private val fragment: SnapshotManagerFragment, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val ctx = fragment.context ?: return
        when (kind) {
            0 -> if (result != true) Toast.makeText(ctx, "no storage permission", Toast.LENGTH_SHORT).show()
            1, 2 -> if (result != null) Toast.makeText(ctx, "snapshot files are not supported yet", Toast.LENGTH_SHORT).show()
        }
    }
}
