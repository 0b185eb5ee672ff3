package common

/** Converts a stored value into the form that its readers take. */
object Converters {
    /** The stored value as its readers take it; a value stored in that form already is given as it is. */
    @JvmStatic
    fun convert(value: Any?): Any? = value
}
