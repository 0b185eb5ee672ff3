/*
 * Runs a task's progress Flow and prints each TaskLine into a monospace dialog. showTerminalDialog
 * hands the flow and spec to a new TerminalDialog, and onCreateDialog collects the flow in
 * lifecycleScope. Each step is counted as ok or failed and appended as one line. While the job is
 * active, the negative button asks the task to stop instead of closing the dialog; once the job
 * ends, it dismisses. The ending depends on stopRequested and on whether collection threw.
 */
package app.ui

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.terminal.TaskLine
import app.terminal.TerminalTaskSpec
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Runs [progress] and shows its steps, as [spec] words them, in a terminal-like dialog. */
fun FragmentManager.showTerminalDialog(progress: Flow<TaskLine>, spec: TerminalTaskSpec) {
    TerminalDialog().also {
        it.progress = progress
        it.spec = spec
    }.show(this, spec.name)
}

/**
 * The dialog of [showTerminalDialog]: the command line, one line per step, then a summary. Closing
 * it while the task runs asks the task to stop (the dialog stays until it has).
 */
class TerminalDialog : DialogFragment() {
    /**
     * Set only by showTerminalDialog and not saved in any Bundle, so a recreated dialog finds them
     * null.
     */
    var progress: Flow<TaskLine>? = null
    var spec: TerminalTaskSpec? = null
    private var job: Job? = null
    private var stopRequested = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val spec = spec
        val progress = progress
        val context = requireContext()
        val text = TextView(context).apply {
            typeface = Typeface.MONOSPACE
            textSize = 12f
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        if (spec == null || progress == null) {
            // Recreated after the process was gone: the task is no longer running.
            return AlertDialog.Builder(context).create().also { dismissAllowingStateLoss() }
        }
        isCancelable = spec.cancelable
        text.append(spec.command + "\n")
        val dialog = AlertDialog.Builder(context)
            .setTitle(spec.name)
            .setView(ScrollView(context).apply { addView(text) })
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        // The buttons exist only once the dialog is shown. Replacing their click listener stops
        // the negative button from dismissing on its own.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                if (job?.isActive == true) {
                    // stopRequested makes spec.onCancel run at most once; later presses do nothing
                    // until the job ends.
                    if (!stopRequested) {
                        stopRequested = true
                        spec.onCancel()
                        text.append(getString(spec.stopRequested) + "\n")
                    }
                } else {
                    dismiss()
                }
            }
        }
        text.append(getString(spec.closeHint) + "\n")
        // The job is tied to the fragment's lifecycle, so collection is cancelled when the
        // fragment is destroyed.
        job = lifecycleScope.launch {
            var ok = 0
            var failed = 0
            try {
                progress.collect { line ->
                    if (line.ok) ok++ else failed++
                    val verb = if (line.ok) spec.doneVerb else spec.skipVerb
                    // Example: index 3 and total 10 give "[<unitShort> 3/10] <verb> <title>", with
                    // doneVerb for ok lines and skipVerb otherwise.
                    text.append("[${spec.unitShort} ${line.index}/${line.total}] $verb ${line.title}\n")
                }
                if (stopRequested) {
                    dialog.setTitle(spec.canceled)
                } else {
                    dialog.setTitle(spec.doneTitle)
                    text.append(getString(spec.doneTotal) + ": $ok ${spec.unitName}\n")
                    if (failed > 0) text.append(getString(spec.failedPartial) + " ($failed)\n")
                    spec.extraLines.forEach { text.append(it + "\n") }
                    if (spec.closeWhenDone) dismissAllowingStateLoss()
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope is not reported as a task failure.
                throw e
            } catch (e: Exception) {
                dialog.setTitle(spec.failedTitle)
                text.append(getString(spec.failedMessage) + ": " + (e.message ?: e.toString()) + "\n")
                // Some steps had already succeeded before the error, so the partial-failure note
                // is added.
                if (ok > 0) text.append(getString(spec.failedPartial) + "\n")
            }
        }
        return dialog
    }
}
