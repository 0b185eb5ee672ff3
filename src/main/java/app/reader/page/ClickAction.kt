/*
 * Dispatches one click to one of four targets picked by type: a jump on a PageRecyclerView, a
 * segment choice on a SegmentedToggleLayout, a TaskItem switch, or a TransactionHelper listener,
 * each using position.
 */
package app.reader.page

import android.view.View
import app.tasks.TaskItem
import ceui.lisa.view.SegmentedToggleLayout
import common.SwitchLambda
import transactions.TransactionHelper

class ClickAction(
    private val position: Int,
    private val type: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (target as PageRecyclerView).onJumpTap?.invoke(position)
            1 -> {
                val layout = target as SegmentedToggleLayout
                // Tapping the segment that is already selected only reports a reselection, leaving
                // the index and the display unchanged.
                if (position == layout.selectedIndex) {
                    layout.listener?.onReselected()
                } else {
                    layout.selectedIndex = position
                    layout.updateSelection()
                    layout.listener?.onSelected(position)
                }
            }

            2 -> ((target as TaskItem).switchAction as SwitchLambda).invoke(position)

            else -> {
                val helper = target as TransactionHelper
                // Here position indexes helper.ids, so it must be inside that list's bounds.
                helper.listener.invoke(helper.ids[position])
            }
        }
    }
}
