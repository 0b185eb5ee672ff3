package request

/** Thrown when an image request's uri is empty or blank. */
class UriInvalidException(message: String) : Exception(message)
