/*
 * Keeps one stamp cell's binding with its row for the grid adapter.
 */
package comment

import androidx.recyclerview.widget.RecyclerView
import ceui.pixiv.pshaft.databinding.CellCommentStampBinding

class StampHolder(val binding: CellCommentStampBinding) : RecyclerView.ViewHolder(binding.root)
