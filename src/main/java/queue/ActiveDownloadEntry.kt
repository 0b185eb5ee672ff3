package queue

/**
 * One download of the active list: its [status] code (0 waiting, 1 downloading, 3 failed,
 * 4 paused), whether it is checked, how far it is (percent and bytes), the file it writes and the
 * address it reads.
 */
class ActiveDownloadEntry(
    private val status: Int,
    private val checked: Boolean,
    private val progress: Int,
    private val downloadedBytes: Long,
    private val totalBytes: Long,
    private val fileName: String,
    private val url: String,
) {
    fun status(): Int = status
    fun isChecked(): Boolean = checked
    fun progress(): Int = progress
    fun downloadedBytes(): Long = downloadedBytes
    fun totalBytes(): Long = totalBytes
    fun fileName(): String = fileName
    fun url(): String = url
}
