package download

/** One file that the download manager fetches. A silent item shows no toasts. */
class DownloadItem(private val name: String, val url: String, private val silent: Boolean = false) {
    fun getName(): String = name
    fun isSilent(): Boolean = silent
}
