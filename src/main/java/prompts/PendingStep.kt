package prompts

/** A step that waits for the user's go-ahead in a dialog, then goes on. */
fun interface PendingStep {
    fun proceed()
}
