package reader

import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTitleBinding

/** Row of the export format list. */
class ExportRowHolder(val binding: IconTitleBinding) : RecyclerView.ViewHolder(binding.root)
