package ui.row

/** Told when a [ChatFrame] row is tapped. */
fun interface ChatFrameListener {
    fun onFrameClicked(frame: ChatFrame)
}
