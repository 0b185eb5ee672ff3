package ceui.pixiv.shaftapi

/**
 * Internal to the module; error defaults to null when no message exists.
 */
internal data class ErrorBody(val error: String? = null)
