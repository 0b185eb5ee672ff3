package ceui.pixiv.ui.debug

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.response.IllustType
import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.callbacks.SuspendTaskRunner
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.InetAddress
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * The network test screen's model: the dialogs it asks the screen to show, the address under test
 * ([state]), the run of the web API target (base URL setting, Settings.appApiProxy) with its
 * reports and raw log, and the single-illust test's report and running flag.
 */
class NetworkTestViewModel : ViewModel() {

    val dialogEvents = MutableSharedFlow<DialogRequest>(extraBufferCapacity = 1)

    /** What the screen shows above its results. */
    val state = MutableStateFlow(UiState(IpAddressMasker.maskAddress(PixivApiHolder.baseUrl())))

    /** [state] as the screen collects it. */
    val stateFlow: Flow<UiState> get() = state

    /** The single-illust test's latest report (NetworkTestIllustRunner), null before it ran. */
    val illustReport = MutableStateFlow<TargetReport?>(null)

    /** Whether the single-illust test runs (the screen sets it, the runner clears it). */
    val running = MutableStateFlow(false)

    /** Whether the test of the web API target runs; set to true to start it (the screen calls [runTest]). */
    val testRunning = MutableStateFlow(false)

    /** The reports of the last test run. */
    val reports = MutableStateFlow<List<TargetReport>>(emptyList())

    /** One line per step of the last test run. */
    val rawLog = MutableStateFlow("")

    private var testJob: Job? = null

    /** A label of the API's type string ("illust", "manga", "ugoira"). */
    fun typeLabel(type: String?): String = when (type) {
        IllustType.ILLUST -> string(R.string.type_illust)
        IllustType.MANGA -> string(R.string.type_manga)
        null -> string(R.string.network_test_unknown)
        else -> type
    }

    /**
     * Tests the web API target at the base URL: its host's addresses, then an HTTP request to it,
     * each step reported as it ends; clears [testRunning] at the end. Does nothing while a run goes.
     */
    fun runTest() {
        if (testJob?.isActive == true) return
        testJob = viewModelScope.launch {
            val base = PixivApiHolder.baseUrl()
            val masked = IpAddressMasker.maskAddress(base)
            state.value = UiState(masked)
            val steps = mutableListOf<TestStep>()
            val log = StringBuilder()
            fun publish(step: TestStep?, status: DownloadResult) {
                if (step != null) {
                    steps.add(step)
                    log.append('[').append(step.status.name).append("] ").append(step.label)
                        .append(step.detail?.let { ": $it" } ?: "").append('\n')
                    rawLog.value = log.toString()
                }
                reports.value = listOf(TargetReport(masked, TargetKind.API.name, status, steps.toList()))
            }
            try {
                rawLog.value = ""
                publish(null, DownloadResult.RUNNING)
                val host = URI(base).host
                val addresses = try {
                    withContext(Dispatchers.IO) { InetAddress.getAllByName(host).toList() }
                } catch (e: Exception) {
                    publish(TestStep("DNS", e.javaClass.simpleName, StepLevel.FAIL), DownloadResult.FAILED)
                    return@launch
                }
                publish(
                    TestStep("DNS", addresses.joinToString { IpAddressMasker.maskAddress(it.hostAddress ?: "") }, StepLevel.OK),
                    DownloadResult.RUNNING,
                )
                // An address in 198.18.0.0/15 is a proxy's fake IP: the screen warns (SuspendTaskRunner kind 7).
                if (addresses.any { it.address.size == 4 && it.address[0] == 198.toByte() && it.address[1].toInt() and 0xfe == 18 }) {
                    SuspendTaskRunner(7, this@NetworkTestViewModel, null).invoke(this)
                }
                val t0 = System.currentTimeMillis()
                val code = try {
                    withContext(Dispatchers.IO) {
                        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build()
                            .newCall(Request.Builder().url(base).build()).execute().use { it.code }
                    }
                } catch (e: Exception) {
                    publish(
                        TestStep("HTTP", e.javaClass.simpleName + (e.message?.let { ": $it" } ?: ""), StepLevel.FAIL),
                        DownloadResult.FAILED,
                    )
                    return@launch
                }
                publish(
                    TestStep("HTTP", "$code (${System.currentTimeMillis() - t0} ms)", StepLevel.OK),
                    DownloadResult.OK,
                )
            } finally {
                testRunning.value = false
            }
        }
    }

    companion object {
        /** The app's text [resId]. */
        @JvmStatic
        fun text(@StringRes resId: Int): String = Shaft.sContext.getString(resId)

        /** The app's text [resId] formatted with [args]. */
        @JvmStatic
        fun string(@StringRes resId: Int, vararg args: Any): String = Shaft.sContext.getString(resId, *args)
    }
}

/** What the network test screen shows above its results: the (masked) address under test. */
data class UiState(val address: String)
