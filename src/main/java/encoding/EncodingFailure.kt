package encoding

/** A value that the JSON encoder could not encode. */
class EncodingFailure(message: String?) : RuntimeException(message)
