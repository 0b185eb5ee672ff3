/*
 * A function object reporting whether a string is non-empty.
 */
package app.solbetor

internal object IsNotEmptyFunction : Function1<String, Boolean> {
    override fun invoke(value: String): Boolean {
        return value.isNotEmpty()
    }
}
