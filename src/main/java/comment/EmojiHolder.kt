/*
 * Keeps one emoji cell's binding with its row for the grid adapter.
 */
package comment

import androidx.recyclerview.widget.RecyclerView
import ceui.pixiv.pshaft.databinding.CellCommentEmojiBinding

class EmojiHolder(val binding: CellCommentEmojiBinding) : RecyclerView.ViewHolder(binding.root)
