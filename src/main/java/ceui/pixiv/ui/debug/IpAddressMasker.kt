package ceui.pixiv.ui.debug

/**
 * Masks the host of a URL while keeping its scheme. An IPv4 host keeps only its first
 * two octets followed by `***` (e.g. `https://203.0.113.9` → `https://203.0***`); any
 * other input keeps only its first four characters after the scheme, followed by `***`.
 */
object IpAddressMasker {

    private val pattern = Regex("^(\\d{1,3})\\.(\\d{1,3})\\.\\d{1,3}\\.\\d{1,3}")

    val indexWindows: List<IntArray> = listOf(
        intArrayOf(4, 5, 6, 7),
        intArrayOf(5, 6, 7, 9),
        intArrayOf(6, 7, 9, 10),
        intArrayOf(7, 9, 10, 11),
        intArrayOf(9, 10, 11, 12),
        intArrayOf(12, 13, 14, 15),
    )

    /** Returns the trimmed [url] with everything after its scheme masked. */
    fun maskAddress(url: String): String {
        val trimmed = url.trim()
        val scheme = when {
            trimmed.startsWith("https://", ignoreCase = true) -> "https://"
            trimmed.startsWith("http://", ignoreCase = true) -> "http://"
            else -> ""
        }
        val rest = if (scheme.isNotEmpty()) trimmed.substring(scheme.length) else trimmed
        val masked = pattern.find(rest)?.let { "${it.groupValues[1]}.${it.groupValues[2]}" }
            ?: rest.take(4)
        return "$scheme$masked***"
    }
}
