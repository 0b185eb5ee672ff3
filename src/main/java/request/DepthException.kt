package request

/** A request stopped because its [Depth] does not allow the step that it needed. */
class DepthException(message: String, cause: Throwable?) : Exception(message, cause)
