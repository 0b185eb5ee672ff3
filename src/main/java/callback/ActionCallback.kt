package callback

/** Told that an action finished, with its result (null when there is none). */
fun interface ActionCallback {
    fun onResult(result: Any?)
}
