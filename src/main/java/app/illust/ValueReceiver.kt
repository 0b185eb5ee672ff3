package app.illust

import app.download.format.DownloadFormat
import ceui.pixiv.widgets.ProgressImageButton

/**
 * A screen (fragment or activity) that handles the actions of a series header: opening an
 * episode by id and the like button.
 */
interface ValueReceiver {
    /** Opens the episode with this id; null when none is known. */
    fun receive(value: Long?)

    /** The like button was tapped. */
    fun onClickLike(button: ProgressImageButton)

    /** A download format was chosen in the dialog whose tag is [selectedContent]. */
    fun onFormatSelected(format: DownloadFormat, selectedContent: String?)
}
