package gesture

/** Told when a gesture animation or fling has ended. */
fun interface GestureListener {
    fun onFinished()
}
