/*
 * Runs the selection action mode of a SelectableTextView. Creating or preparing the mode rebuilds
 * the menu and reports the selection to the view's start or change callback. A tapped item first
 * reports the selection, then passes its id to onMenuAction. Ending the mode reports the selection
 * start.
 */
package app.reader.page

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** The selection action mode of a [SelectableTextView]: reports the selection and fills the menu. */
internal class SelectionActionCallback(
    private val view: SelectableTextView,
) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        SelectableTextView.populateMenu(view, menu)
        SelectableTextView.dispatchSelectionChanged(view, view.onSelectionStarted)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        SelectableTextView.populateMenu(view, menu)
        SelectableTextView.dispatchSelectionChanged(view, view.onSelectionChanged)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        SelectableTextView.dispatchSelectionChanged(view, view.onSelectionChanged)
        view.onMenuAction?.invoke(item.itemId)
        // Finishing leads to onDestroyActionMode, so onSelectionEnded follows every item tap.
        mode.finish()
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        view.onSelectionEnded?.invoke(view.selectionStart)
    }
}
