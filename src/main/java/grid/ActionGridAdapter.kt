package grid

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import actions.GridAction
import common.SwitchLambda
import util.ViewUtils

/**
 * The cells of a card's two-column grid: [CELL_COUNT] square frames, each of which runs the
 * card's [gridAction] when tapped.
 */
class ActionGridAdapter(val gridAction: GridAction) : RecyclerView.Adapter<ActionGridAdapter.Cell>() {

    /** A square cell: its height follows the width the grid gives it. */
    class Cell(val frame: FrameLayout) : RecyclerView.ViewHolder(frame)

    /** Runs the grid's action. */
    fun action() {
        gridAction.invoke()
    }

    override fun getItemCount(): Int = CELL_COUNT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell {
        val frame = object : FrameLayout(parent.context) {
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            }
        }
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewUtils.setOnClick(frame, SwitchLambda(22, this))
        return Cell(frame)
    }

    override fun onBindViewHolder(holder: Cell, position: Int) {
        // Every cell is the same tap target; none carries content of its own.
        holder.frame.setBackgroundColor(CELL_TINT)
    }

    companion object {
        const val CELL_COUNT = 4

        /** A faint grey that marks the cells on any background. */
        const val CELL_TINT = 0x14000000
    }
}
