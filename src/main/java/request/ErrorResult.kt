package request

/** The result of an image request that failed, with the error. */
data class ErrorResult(@JvmField val request: ImageRequest, @JvmField val throwable: Throwable)
