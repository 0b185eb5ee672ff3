package app.novel

import app.action.ActionSender

/** A screen that handles the taps on its novel rows. */
interface NovelActionListener {
    /** The bookmark button ([sender]) of the novel [novelId] was tapped. */
    fun onNovelBookmarkClick(sender: ActionSender, novelId: Long)

    fun onNovelClick(id: Long)

    fun onNovelCoverClick(id: Long)

    /** The author [id] of a novel or series was tapped. */
    fun onAuthorClick(id: Long)
}
