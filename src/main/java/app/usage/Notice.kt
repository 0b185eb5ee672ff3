package app.usage

/** A notice for a limit scope, with the time in milliseconds until it resets. */
data class Notice(val scope: String, val resetInMs: Long)
