/*
 * Drives the text selection action mode for one paragraph holder, filling the menu from the reader
 * and reporting the selected text with the holder's offset. Creation reports through
 * onSelectionStarted, while preparation and menu clicks report through onSelectionChanged.
 * Destruction calls onSelectionEnded.
 */
package app.reader.page

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class SelectionCallback(
    private val reader: PageRecyclerView,
    private val holder: TextPageHolder,
) : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // The selection is reported again before the menu action runs, so the action's handler
        // sees the current selection.
        PageRecyclerView.reportSelectionText(
            reader,
            holder.textView,
            holder.offset,
            reader.onSelectionChanged
        )
        reader.onSelectionMenuAction?.invoke(item.itemId)
        // Finishing the mode leads to onDestroyActionMode, which fires onSelectionEnded.
        mode.finish()
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        reader.populateSelectionMenu(menu)
        PageRecyclerView.reportSelectionText(
            reader,
            holder.textView,
            holder.offset,
            reader.onSelectionStarted
        )
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        reader.onSelectionEnded?.invoke()
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        reader.populateSelectionMenu(menu)
        PageRecyclerView.reportSelectionText(
            reader,
            holder.textView,
            holder.offset,
            reader.onSelectionChanged
        )
        return true
    }
}
