/*
 * Passes the stored value to the nearest ValueReceiver for the TextView this handler is invoked
 * with. It finds the fragment that hosts the view, walks up through parent fragments until one
 * implements ValueReceiver, and otherwise falls back to that fragment's activity. If no fragment
 * is found, or nothing in the chain receives, the call does nothing and still returns Unit.
 */
package app.illust

import android.widget.TextView
import androidx.fragment.app.Fragment
import common.AppContext

class FragmentCallbackHandler(
    val value: Long?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val v = o as TextView
        when (kind) {
            0 -> {
                // Nearest receiver among the fragment, its parents, then its activity
                var receiver: ValueReceiver? = null
                // A failed lookup is treated as no fragment, so the callback quietly does nothing
                // instead of throwing.
                val fragment = try {
                    AppContext.findFragment(v)
                } catch (e: Exception) {
                    null
                }
                if (fragment != null) {
                    var current: Fragment? = fragment
                    while (true) {
                        // This is reached only after the topmost fragment has been passed, and the
                        // activity checked is the starting fragment's.
                        if (current == null) {
                            receiver = fragment.activity as? ValueReceiver
                            break
                        }
                        if (current is ValueReceiver) {
                            receiver = current
                            break
                        }
                        current = current.parentFragment
                    }
                }
                receiver?.receive(value)
            }
            else -> {
                var receiver: ValueReceiver? = null
                val fragment = try {
                    AppContext.findFragment(v)
                } catch (e: Exception) {
                    null
                }
                if (fragment != null) {
                    var current: Fragment? = fragment
                    while (true) {
                        if (current == null) {
                            receiver = fragment.activity as? ValueReceiver
                            break
                        }
                        if (current is ValueReceiver) {
                            receiver = current
                            break
                        }
                        current = current.parentFragment
                    }
                }
                // This is the same lookup as kind 0, and a null value is passed on to receive
                // unchanged.
                receiver?.receive(value)
            }
        }
        return Unit
    }
}
