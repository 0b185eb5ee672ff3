package observers

import androidx.lifecycle.Observer

/** An Observer that hands each value to a function; [kind] 9 is the only form in use. */
class FunctionObserver(val kind: Int, val action: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        action(value)
    }
}
