package androidx.room

import android.os.Bundle
import app.internal.helpers.MultiTypeHolder
import app.lifecycle.ClientStub
import app.lifecycle.MeasurementClient

/**
 * Background tasks chosen by [kind]; kind 6 hands an analytics event that [target] (a holder of a
 * measurement client) was given to that client's service context.
 */
class m0(
    private val target: Any?,
    private val origin: String?,
    private val name: String?,
    private val params: Bundle?,
    private val kind: Int,
    private val flag: Boolean
) : Runnable {

    override fun run() {
        when (kind) {
            6 -> {
                val client = (target as MultiTypeHolder).state as MeasurementClient
                val serviceContext = client.clientStub?.serviceContext ?: return
                ClientStub.attach(serviceContext)
                serviceContext.logEvent(origin, name, params)
            }
            else -> throw IllegalStateException("No task of kind $kind")
        }
    }
}
