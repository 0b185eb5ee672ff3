package comic

/** The comic reader's work could not be loaded; [message] says why. */
data class LoadFailed(val message: String)
