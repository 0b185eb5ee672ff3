/*
 * Runs one illust detail request and turns the response into a TargetReport published on
 * viewModel.illustReport. Each finding becomes a TestStep appended through the local add helper,
 * which republishes a RUNNING report after every step so observers see progress as it happens. The
 * run ends with an OK or FAILED report, and the finally block clears viewModel.running on every
 * exit path, including cancellation.
 */
package ceui.pixiv.ui.debug

import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.CancellationException

// Fetches one illust and reports what its detail response contains.
class NetworkTestIllustRunner(
    private val viewModel: NetworkTestViewModel,
    private val illustId: Long,
) {
    suspend fun run() {
        val state = viewModel.illustReport
        val running = viewModel.running
        val title = NetworkTestViewModel.string(R.string.network_test_illust_title, illustId)
        val subtitle = NetworkTestViewModel.string(R.string.network_test_illust_sub)
        val steps = mutableListOf<TestStep>()
        // toList copies the steps, so a report that has already been emitted does not change when
        // later steps are appended.
        fun add(step: TestStep) {
            steps.add(step)
            state.value = TargetReport(title, subtitle, DownloadResult.RUNNING, steps.toList())
        }
        try {
            // Only the API call is timed, in wall-clock milliseconds, and that time is shown in
            // the first step whether the call succeeds or fails.
            val t0 = System.currentTimeMillis()
            val illust = PixivApiHolder.api.getIllust(illustId).illust
            val elapsed = System.currentTimeMillis() - t0
            // A response without an illust yields a single FAIL step and a FAILED report, and the
            // run returns early; the finally block still resets running.
            if (illust == null) {
                add(
                    TestStep(
                        NetworkTestViewModel.string(R.string.network_test_illust_api_step),
                        NetworkTestViewModel.string(R.string.network_test_illust_no_illust, elapsed),
                        StepLevel.FAIL,
                    )
                )
                state.value = TargetReport(title, subtitle, DownloadResult.FAILED, steps.toList())
                return
            }
            add(
                TestStep(
                    NetworkTestViewModel.string(R.string.network_test_illust_api_step),
                    NetworkTestViewModel.string(R.string.network_test_illust_ok, elapsed),
                    StepLevel.OK,
                )
            )
            val illustTitle = illust.title ?: "—"
            add(
                TestStep(
                    NetworkTestViewModel.string(R.string.network_test_illust_title_type),
                    "$illustTitle · ${viewModel.typeLabel(illust.type)}",
                    StepLevel.INFO,
                )
            )
            // Counts only visible text: tags are stripped and then whitespace is trimmed, so
            // "<b>Hi</b> " counts as 2. A null caption counts as 0 and is reported as INFO rather
            // than OK.
            val captionLen = illust.caption
                ?.let { it.replace(Regex("<[^>]*>"), "").trim().length }
                ?: 0
            add(
                TestStep(
                    NetworkTestViewModel.string(R.string.network_test_illust_caption),
                    if (captionLen > 0) NetworkTestViewModel.string(R.string.network_test_illust_caption_yes, captionLen)
                    else NetworkTestViewModel.string(R.string.network_test_illust_caption_no),
                    if (captionLen > 0) StepLevel.OK else StepLevel.INFO,
                )
            )
            add(
                TestStep(
                    NetworkTestViewModel.string(R.string.network_test_illust_pages),
                    NetworkTestViewModel.string(R.string.network_test_illust_pages_n, illust.pageCount),
                    StepLevel.INFO,
                )
            )
            add(
                TestStep(
                    NetworkTestViewModel.string(R.string.network_test_illust_resolution),
                    NetworkTestViewModel.string(R.string.network_test_illust_resolution_n, illust.width, illust.height),
                    StepLevel.INFO,
                )
            )
            // Original URL lookup order: the single-page original, then the first page's original,
            // then imageUrls.original.
            val url = illust.singlePage?.originalUrl
                ?: illust.pages?.firstOrNull()?.imageUrls?.original
                ?: illust.imageUrls?.original
            // The extension is taken after the last dot and uppercased, e.g. "…_p0.png" gives
            // "PNG"; with no dot the result is blank and the unknown label is used.
            val ext = url
                ?.substringAfterLast('.', "")
                ?.takeIf { it.isNotBlank() }
                ?.uppercase() ?: NetworkTestViewModel.string(R.string.network_test_unknown)
            // A missing URL only downgrades this step to WARN and does not fail the run; ext is
            // then always the unknown label.
            add(
                TestStep(
                    NetworkTestViewModel.string(R.string.network_test_illust_format),
                    if (url != null) NetworkTestViewModel.string(R.string.network_test_illust_format_yes, ext)
                    else NetworkTestViewModel.string(R.string.network_test_illust_format_no, ext),
                    if (url != null) StepLevel.OK else StepLevel.WARN,
                )
            )
            // A null restrictLevel counts as 0 and a null isMuted as false, so missing fields add
            // no flag.
            val flags = buildList {
                if (illust.aiType == 2) add(NetworkTestViewModel.string(R.string.network_test_illust_flag_ai))
                if ((illust.restrictLevel ?: 0) > 0) add(NetworkTestViewModel.string(R.string.network_test_illust_flag_r18))
                if (illust.isMuted == true) add(NetworkTestViewModel.string(R.string.network_test_illust_flag_muted))
            }
            // The flags step is left out entirely when no flag applies.
            if (flags.isNotEmpty()) {
                add(
                    TestStep(
                        NetworkTestViewModel.string(R.string.network_test_illust_flags),
                        flags.joinToString(" · "),
                        StepLevel.INFO,
                    )
                )
            }
            state.value = TargetReport(title, subtitle, DownloadResult.OK, steps.toList())
        } catch (e: Exception) {
            // Cancellation is rethrown so that the coroutine stops as cancelled instead of being
            // reported as a failed API call.
            if (e is CancellationException) throw e
            // The detail shows the exception's simple class name, followed by ": message" only
            // when a message exists.
            add(
                TestStep(
                    NetworkTestViewModel.string(R.string.network_test_illust_api_failed),
                    e.javaClass.simpleName + (e.message?.let { ": $it" } ?: ""),
                    StepLevel.FAIL,
                )
            )
            state.value = TargetReport(title, subtitle, DownloadResult.FAILED, steps.toList())
        } finally {
            running.value = false
        }
    }
}
