package request

/** An image request failure that is expected: logged at debug level only, without its trace. */
open class IgnoredException(message: String?, cause: Throwable? = null) : Exception(message, cause)
