package format

import java.util.Locale

/** Byte counts as short text: "512B", "1.5KB", "3.2MB", "1.1GB" (steps of 1024). */
object ByteSizeFormatter {
    @JvmStatic
    fun format(bytes: Long): String {
        if (bytes < 1024L) return "${bytes}B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024.0 && unit < units.size - 1) {
            value /= 1024.0
            unit++
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit])
    }
}
