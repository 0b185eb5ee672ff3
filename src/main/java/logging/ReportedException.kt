package logging

/** An image request failure that is already reported: logged as an error, without its trace. */
open class ReportedException(message: String?, cause: Throwable? = null) : Exception(message, cause)
