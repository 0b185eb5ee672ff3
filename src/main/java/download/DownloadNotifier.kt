package download

import ceui.lisa.utils.SettingsSaver

/** Tells the user about an item of manager: code 5 when it was handed to the downloader, 6 when it finished. */
class DownloadNotifier(private val manager: DownloadManager, private val item: DownloadItem, private val code: Int) : Runnable {
    override fun run() {
        when (code) {
            6 -> SettingsSaver.showToast("下载完成: " + item.getName())
            else -> app.util.AppUtils.log("download started: " + item.getName())
        }
    }
}
