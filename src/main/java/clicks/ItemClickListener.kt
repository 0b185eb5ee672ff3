package clicks

import android.view.View
import app.block.MultiTypeAdapter
import callbacks.ActionListener
import comment.CommentEmojiSource
import emoji.EmojiItem
import models.StampModel

/**
 * Click of a [MultiTypeAdapter] row; [kind] fixes the type of [item]. 19: an emoji, 20: a stamp
 * (both go to the comment box), 24: an export format (goes to the list's listener).
 */
class ItemClickListener(val adapter: MultiTypeAdapter, val kind: Int, val item: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            19 -> (adapter.items as CommentEmojiSource).onEmojiClick(item as EmojiItem)
            20 -> (adapter.extra as CommentEmojiSource).onStampClick(item as StampModel)
            24 -> (adapter.extra as ActionListener).onAction(item)
        }
    }
}
