package values

/** Provides a value. */
interface ValueProvider {
    fun getValue(): Any?
}
