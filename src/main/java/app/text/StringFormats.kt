package app.text

import java.util.Locale

/** Message formatting that does not depend on the device's language. */
object StringFormats {
    /** [format] filled with [args], as String.format does in Locale.US. */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)
}
