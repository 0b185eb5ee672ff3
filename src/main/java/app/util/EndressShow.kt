package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Shows the server's ISO-8601 timestamps (2024-05-01T12:30:00+09:00) as local date and time. */
object EndressShow {

    private const val INPUT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
    private const val OUTPUT_PATTERN = "yyyy-MM-dd HH:mm"

    /**
     * [value] in the device's time zone as "yyyy-MM-dd HH:mm"; null gives an empty string, and a
     * value in another form is shown as it came.
     */
    @JvmStatic
    fun formatDate(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            val date = SimpleDateFormat(INPUT_PATTERN, Locale.US).parse(value) ?: return value
            SimpleDateFormat(OUTPUT_PATTERN, Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            value
        }
    }
}
