package download

import app.selvivo.QueueDownloadManager

/** What the resume prompt's button does; kind 1: starts the download queue (nothing if it runs already). */
class ResumeAction(private val manager: QueueDownloadManager, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> manager.start()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
