package ceui.lisa.fragments

/** Told when a subscription's handler fails on a value. */
fun interface ErrorListener {
    fun onError(e: Exception)
}
