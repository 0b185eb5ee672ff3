/*
 * Forwards a back gesture to the stored target by kind: 0 invokes a function, 1 calls a Supplier,
 * 2 refreshes a RefreshCallback, and any other kind runs a Runnable.
 */
package back

import android.window.OnBackInvokedCallback

import core.RefreshCallback

import java.util.function.Supplier

class DelegatingBackCallback(val kind: Int, val target: Any) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            1 -> (target as Supplier<*>).get()
            2 -> (target as RefreshCallback).refresh()
            else -> (target as Runnable).run()
        }
    }
}
