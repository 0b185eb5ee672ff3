package ceui.pixiv.ui.debug

/** Overall state of one network test target: still running, passed or failed. */
enum class DownloadResult {
    RUNNING,
    OK,
    FAILED,
}
