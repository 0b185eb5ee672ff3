package ceui.pixiv.ui.account

/** The error body of the backup calls: a machine-readable code such as "expired" or "bad_code". */
internal data class ErrorBody(val code: String? = null)
