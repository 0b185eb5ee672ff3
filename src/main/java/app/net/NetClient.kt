package app.net

/** Keeps a flag of the network client under a key. */
fun interface NetClient {
    fun putValue(key: String, value: Boolean)
}
