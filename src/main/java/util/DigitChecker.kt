package util

/** Tells whether a text is made of ASCII digits only, as a numeric width format like "000" is. */
object DigitChecker {

    /** True when [text] is not empty and every character of it is '0' to '9'. */
    @JvmStatic
    fun isDigits(text: CharSequence): Boolean = text.isNotEmpty() && text.all { it in '0'..'9' }
}
