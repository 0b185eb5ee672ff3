package common

/** Failure while loading or decoding an image, with its message and an optional cause. */
open class ImageException(message: String, cause: Throwable?) : Exception(message, cause)
