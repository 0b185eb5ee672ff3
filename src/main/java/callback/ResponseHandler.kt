package callback

/** Handles a response object from the server. */
fun interface ResponseHandler {
    fun accept(t: Any?)
}
