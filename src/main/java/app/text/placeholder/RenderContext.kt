package app.text.placeholder

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import model.ItemMeta
import util.DigitChecker

class RenderContext(
    val meta: ItemMeta,
    val ext: String,
    val options: PageNumbering,
) {
    val zoneId: ZoneId = java.time.ZoneId.systemDefault()

    fun formatNumber(value: Int, format: String?): String {
        val raw = value.toString()
        // A digit-only format sets the width. Otherwise an unpadded width is 1, and a padded width
        // is the digit count of the largest index: 120 pages counted from 1 gives width 3, so 5
        // becomes "005".
        val width = (if (!format.isNullOrEmpty() && DigitChecker.isDigits(format)) format.length else null)
            ?: if (!options.padded) 1
            else maxOf(2, (meta.pages - 1 + if (options.indexFrom1) 1 else 0).coerceAtLeast(1).toString().length)
        return raw.padStart(width, '0')
    }

    companion object {
        val formatters = ConcurrentHashMap<String, DateTimeFormatter>()
    }
}
