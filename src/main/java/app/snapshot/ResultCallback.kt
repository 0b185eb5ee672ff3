package app.snapshot

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.a1_2
import androidx.lifecycle.lifecycleScope
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The snapshot manager's activity results by [kind]: 0 the storage permission, 1 the file chosen
 * to export the selected snapshots to, 2 the snapshot archive chosen to import (androidx.lifecycle
 * a1_2 kinds 1 and 2 write and read it).
 */
class ResultCallback(private val fragment: SnapshotManagerFragment, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        val ctx = fragment.context ?: return
        when (kind) {
            0 -> if (result != true) Toast.makeText(ctx, "no storage permission", Toast.LENGTH_SHORT).show()
            1, 2 -> {
                val uri = result as? Uri ?: return
                // The export writes the selected cards; the import reads only the archive.
                val cards = if (kind == 1) ArrayList(fragment.selectedFragment?.selectedCards().orEmpty()) else null
                val appContext = ctx.applicationContext
                fragment.lifecycleScope.launch {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        val body = a1_2(cards, appContext, uri, null, kind) as suspend CoroutineScope.() -> Any?
                        val done = withContext(Dispatchers.IO, body)
                        if (kind == 1) {
                            Toast.makeText(appContext, R.string.snapshot_export_success, Toast.LENGTH_SHORT).show()
                            fragment.exitSelectionMode()
                        } else {
                            Toast.makeText(appContext, appContext.getString(R.string.snapshot_import_done, done as Int), Toast.LENGTH_SHORT).show()
                            SnapshotManagerFragment.clearSelectionInFragments(fragment)
                        }
                    } catch (e: Exception) {
                        val failed = if (kind == 1) R.string.snapshot_export_failed else R.string.snapshot_import_failed
                        Toast.makeText(appContext, appContext.getString(failed, e.message ?: ""), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
