package app.block

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.snapshot.IllustPageLoader
import app.snapshot.SnapshotManagerFragment
import ceui.pixiv.pshaft.R

/**
 * Toolbar menu clicks by [kind]. 7, the snapshot manager ([target]): the select-all toggle starts
 * selection (export), or selects all or none while selecting; export and delete of the selected
 * snapshots go through the manager, and import asks for a snapshot archive.
 */
class ToolbarMenuListener(private val kind: Int, private val target: Any?) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (kind != 7) return false
        val fragment = target as SnapshotManagerFragment
        when (item.itemId) {
            R.id.action_select_all_toggle -> {
                val selected = fragment.selectedFragment
                if (!fragment.selectionMode || selected == null) {
                    fragment.enterSelectionMode(IllustPageLoader.EXPORT)
                } else {
                    val adapter = selected.adapter
                    if (adapter.isAllSelected()) {
                        adapter.selectedIds.clear()
                    } else {
                        adapter.currentList.filter { adapter.isSelectable(it) }.forEach { adapter.selectedIds.add(it.selectionKey) }
                    }
                    adapter.notifyDataSetChanged()
                    fragment.updateSelectionToolbar()
                }
            }
            R.id.action_export_selected -> fragment.exportLauncher.launch("snapshots.shaftsnap")
            R.id.action_import_snapshots -> fragment.importLauncher.launch(arrayOf("*/*"))
            R.id.action_delete_selected -> {
                fragment.selectedFragment?.removeSelected()
                fragment.exitSelectionMode()
            }
            else -> return false
        }
        return true
    }
}
