package snapshot

import androidx.fragment.app.DialogFragment

/** The sheet that exports snapshots; [close] takes it away once the export is written. */
class SnapshotExportFragment : DialogFragment() {
    fun close() {
        dismissAllowingStateLoss()
    }
}
