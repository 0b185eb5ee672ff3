package app.backup

/** Told of a backup's file (to write it) or, once it is saved, of its URI. */
fun interface FileCallback {
    fun onDone(value: Any)
}
