/*
 * A new report defaults to RUNNING status, with no steps and no extra or override pills.
 */
package ceui.pixiv.ui.debug

data class TargetReport(
    val title: String,
    val subtitle: String,
    val status: DownloadResult = DownloadResult.RUNNING,
    val steps: List<TestStep> = emptyList(),
    val extraPill: String? = null,
    val statusPillOverride: String? = null,
)
