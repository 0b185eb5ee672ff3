package app.ui.state

import androidx.recyclerview.widget.RecyclerView
import ceui.pixiv.pshaft.databinding.ChatItemListErrorBinding

/** Footer of the chat list when a load failed. */
class ChatErrorHolder(val binding: ChatItemListErrorBinding) : RecyclerView.ViewHolder(binding.root)
