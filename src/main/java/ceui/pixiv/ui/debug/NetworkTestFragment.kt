package ceui.pixiv.ui.debug

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import bindings.ViewBindings
import ceui.pixiv.pshaft.R
import collectors.SnapshotCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog

/**
 * The network test screen: the web API target at the base URL setting (Settings.appApiProxy)
 * tested step by step on "run", and one illust fetched through the API client; each report's
 * steps are listed as they end, and fake IPs of a proxy are warned of. Tapping the address shows or
 * hides the raw log.
 */
class NetworkTestFragment : Fragment() {

    lateinit var addressText: TextView
    lateinit var illustIdInput: EditText
    lateinit var btnIllustTest: Button
    lateinit var btnRun: Button
    lateinit var emptyState: TextView
    lateinit var resultsSection: LinearLayout
    lateinit var resultsContainer: LinearLayout
    lateinit var illustResultContainer: LinearLayout
    lateinit var imageDownloadContainer: LinearLayout
    lateinit var rawLogText: TextView

    /** Whether the raw log shows (while hidden, log updates are dropped). */
    var showRawLog = false

    fun viewModel(): NetworkTestViewModel = ViewModelProvider(this)[NetworkTestViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        addressText = TextView(context)
        btnRun = Button(context).apply { setText(R.string.network_test_run) }
        emptyState = TextView(context).apply { setText(R.string.network_test_illust_sub) }
        resultsContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        resultsSection = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE; addView(resultsContainer) }
        illustIdInput = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER; hint = "illust id" }
        btnIllustTest = Button(context).apply { text = getString(R.string.network_test_illust_api_step) }
        illustResultContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        imageDownloadContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        rawLogText = TextView(context).apply { setTextIsSelectable(true); visibility = View.GONE }
        listOf(addressText, btnRun, emptyState, resultsSection, illustIdInput, btnIllustTest,
            illustResultContainer, imageDownloadContainer, rawLogText).forEach { column.addView(it) }
        return ScrollView(context).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel()
        btnRun.setOnClickListener { model.testRunning.value = true }
        btnIllustTest.setOnClickListener {
            val illustId = illustIdInput.text.toString().trim().toLongOrNull() ?: return@setOnClickListener
            if (model.running.value) return@setOnClickListener
            model.running.value = true
            model.viewModelScope.launch { NetworkTestIllustRunner(model, illustId).run() }
        }
        addressText.setOnClickListener {
            showRawLog = !showRawLog
            rawLogText.visibility = if (showRawLog) View.VISIBLE else View.GONE
            if (showRawLog) rawLogText.text = model.rawLog.value
        }
        viewLifecycleOwner.lifecycleScope.launch { RunNetworkTestCoroutine(this@NetworkTestFragment, 1).run() }
        viewLifecycleOwner.lifecycleScope.launch {
            model.dialogEvents.collect {
                AlertDialog.Builder(requireContext()).setTitle(it.titleRes).setMessage(it.message).setPositiveButton(android.R.string.ok, null).show()
            }
        }
        watch(model.rawLog, 6)
        watch(model.running, 7)
        watch(model.testRunning, 8)
        watch(model.illustReport, 9)
        watch(model.reports.map { reports -> reports.flatMap { ViewBindings.toRows(it) } }, 11)
    }

    /** Collects [flow] into the UI update of [mode] while the view is started. */
    private fun watch(flow: Flow<*>, mode: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(SnapshotCard(mode, this@NetworkTestFragment))
            }
        }
    }

    /** Shows [state]: the address under test. */
    fun render(state: UiState) {
        addressText.text = state.address
    }

    /** Starts the test run (the run flag was set). */
    fun startRun() {
        viewModel().runTest()
    }

    /** Replaces [container]'s rows by one text row per item of [rows]. */
    fun renderResults(container: ViewGroup, rows: List<Any?>) {
        container.removeAllViews()
        for (row in rows) {
            container.addView(TextView(container.context).apply { text = row.toString() })
        }
    }
}
