package app.usage

import androidx.lifecycle.Observer

/**
 * Hands each value that a LiveData sends to [function]. [kind] names the call site of the shipped
 * build's shared adapter; every kind passes the value on unchanged.
 */
class FunctionAdapter(
    val kind: Int,
    private val function: (Any?) -> Any?,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
