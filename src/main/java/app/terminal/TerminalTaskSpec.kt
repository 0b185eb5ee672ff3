package app.terminal

import androidx.annotation.StringRes

/** How a terminal task stops when the user closes its dialog while it runs. */
enum class CancelMode {
    /** The task is asked to stop ([TerminalTaskSpec.onCancel]) and ends at its next step. */
    COOPERATIVE,
}

/** One step of a terminal task: the [index]th of [total] units, titled [title], done or failed ([ok]). */
data class TaskLine(val index: Int, val total: Int, val title: String, val ok: Boolean)

/**
 * What the terminal dialog of a task shows: its [name] and [command] line, the words for its
 * units and steps, the texts of its end states, and how it is stopped.
 */
class TerminalTaskSpec(
    val name: String,
    val command: String,
    /** Whether the dialog closes by itself when the task is done. */
    val closeWhenDone: Boolean,
    /** The unit counted, e.g. "chapters", and its short form for the step lines. */
    val unitName: String,
    val unitShort: String,
    /** The word of a step that succeeded, and of one that failed and was skipped. */
    val doneVerb: String,
    val skipVerb: String,
    @StringRes val closeHint: Int,
    @StringRes val canceled: Int,
    @StringRes val stopRequested: Int,
    @StringRes val doneTitle: Int,
    @StringRes val doneTotal: Int,
    @StringRes val donePages: Int,
    /** Lines printed after the summary when the task is done. */
    val extraLines: List<String>,
    @StringRes val failedTitle: Int,
    @StringRes val failedMessage: Int,
    @StringRes val failedPartial: Int,
    val cancelMode: CancelMode,
    /** Whether a tap outside or Back closes the dialog. */
    val cancelable: Boolean,
    /** Asks the task to stop. */
    val onCancel: () -> Unit,
)
