/*
 * Routes a value into the network test fragment's views, and the constructor's mode decides how
 * the argument is read and which views change. Modes 0 to 5 re-render the whole UI state, and 6
 * shows raw log text. Modes 7 and 8 toggle the run buttons, and 9 and 10 fill the illustration and
 * image-download containers from one report. Any other mode renders a list of result rows.
 */
package ceui.pixiv.ui.debug

import android.view.View
import bindings.ViewBindings
import ceui.pixiv.pshaft.R

class NetworkTestUiUpdater(private val fragment: NetworkTestFragment, private val mode: Int) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (mode) {
            // Only mode 0 reads the argument as a UiState, while modes 1 to 5 ignore it and use
            // the view model's current state value.
            0 -> fragment.render(arg as UiState)
            1 -> fragment.render(fragment.viewModel().state.value)
            2 -> fragment.render(fragment.viewModel().state.value)
            3 -> fragment.render(fragment.viewModel().state.value)
            4 -> fragment.render(fragment.viewModel().state.value)
            5 -> fragment.render(fragment.viewModel().state.value)
            6 -> {
                // The string is dropped unless the raw log is being shown.
                if (fragment.showRawLog) fragment.rawLogText.text = arg as String
            }
            7 -> {
                val running = arg as Boolean
                fragment.btnIllustTest.isEnabled = !running
                // While running, the button is disabled and dimmed to 60% opacity, and 1f restores
                // it.
                fragment.btnIllustTest.alpha = if (running) 0.6f else 1f
            }
            8 -> {
                val running = arg as Boolean
                fragment.btnRun.isEnabled = !running
                fragment.btnRun.alpha = if (running) 0.6f else 1f
                fragment.btnRun.setText(
                    if (running) R.string.network_test_running else R.string.network_test_run
                )
                // Only a true value hides the empty state, shows the results and calls startRun,
                // while false just resets the button.
                if (running) {
                    fragment.emptyState.visibility = View.GONE
                    fragment.resultsSection.visibility = View.VISIBLE
                    fragment.startRun()
                }
            }
            9 -> {
                // A null report clears this container by rendering an empty row list.
                val report = arg as TargetReport?
                fragment.renderResults(
                    fragment.illustResultContainer,
                    report?.let { ViewBindings.toRows(it) } ?: emptyList(),
                )
            }
            10 -> {
                val report = arg as TargetReport?
                fragment.renderResults(
                    fragment.imageDownloadContainer,
                    report?.let { ViewBindings.toRows(it) } ?: emptyList(),
                )
            }
            else -> {
                val report = arg as List<*>
                // An empty list removes the old rows but leaves the section and empty-state
                // visibility as they were.
                if (report.isEmpty()) {
                    fragment.resultsContainer.removeAllViews()
                } else {
                    fragment.resultsSection.visibility = View.VISIBLE
                    fragment.emptyState.visibility = View.GONE
                    fragment.renderResults(fragment.resultsContainer, report)
                }
            }
        }
        // Returns Unit to satisfy the (Any?) -> Any function type.
        return Unit
    }
}
