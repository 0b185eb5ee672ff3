package ceui.pixiv.shaftapi

/** Outcome of a checkout. */
sealed class OperationResult {
    /** The payment page to open. */
    data class Success(val url: String) : OperationResult()

    /** The server sells no plans now. */
    data object Unavailable : OperationResult()

    /** The request failed: [status] is the HTTP status, 0 for a transport failure. */
    data class Failure(val status: Int, val cause: Exception? = null) : OperationResult()
}
