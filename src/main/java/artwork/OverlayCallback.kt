package artwork

/** Told when an overlay view has been hidden. */
fun interface OverlayCallback {
    fun onHidden()
}
