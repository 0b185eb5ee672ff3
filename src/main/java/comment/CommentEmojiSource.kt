package comment

import emoji.EmojiItem
import models.StampModel

/** The comment box that the emoji and stamp grids report picks to. */
interface CommentEmojiSource {
    fun onEmojiClick(item: EmojiItem)
    fun onStampClick(stamp: StampModel)
}
