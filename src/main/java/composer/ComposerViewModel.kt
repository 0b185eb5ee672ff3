package composer

import androidx.lifecycle.ViewModel

/** The comment draft of one work's composer ([workId]); it outlives the screen's view. */
class ComposerViewModel(val workId: Long) : ViewModel() {
    /** The text typed so far and not sent. */
    var draft: CharSequence = ""
}
