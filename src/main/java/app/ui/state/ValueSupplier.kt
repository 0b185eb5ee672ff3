package app.ui.state

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Zero-argument producer whose result depends on [kind]: the value of a [Lazy],
 * the held value itself, or the [ViewModelStoreOwner] returned by another producer.
 */
class ValueSupplier(
    private val kind: Int,
    private val value: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> (value as Lazy<*>).value
            // Kinds 1, 4 and 6 return value unchanged.
            1 -> value
            // Kinds 2, 5 and any unknown kind call another ValueSupplier. A result that is not a
            // ViewModelStoreOwner throws ClassCastException.
            2 -> (value as ValueSupplier)() as ViewModelStoreOwner
            3 -> (value as () -> Any?)() as ViewModelStoreOwner
            4 -> value
            5 -> (value as ValueSupplier)() as ViewModelStoreOwner
            6 -> value
            else -> (value as ValueSupplier)() as ViewModelStoreOwner
        }
}
