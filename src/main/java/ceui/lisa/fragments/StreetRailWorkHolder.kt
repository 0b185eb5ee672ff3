package ceui.lisa.fragments

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WorkItemBinding

/** A work of a feed rail, with the page that hosts it. */
class StreetRailWorkHolder(val fragment: LinkHostFragment, val binding: WorkItemBinding) : RecyclerView.ViewHolder(binding.root)
