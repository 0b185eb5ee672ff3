package app.block

import androidx.recyclerview.widget.RecyclerView
import ceui.pixiv.pshaft.databinding.CellUserTagSearchRowBinding

/** Row of a user's tag search. */
class TagSearchHolder(val binding: CellUserTagSearchRowBinding) : RecyclerView.ViewHolder(binding.root)
