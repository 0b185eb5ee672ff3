package app.lifecycle

/** Gives the value of one flag. */
interface FlagSource {
    fun flagValue(): Any?
}
