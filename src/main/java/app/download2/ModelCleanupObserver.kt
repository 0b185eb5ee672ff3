package app.download2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.AppBroadcastReceiver
import app.dialog.DialogUtils
import lk.ModelListener
import xi.Subscription
import y1.ListenerRegistry

class ModelCleanupObserver(
    val listenerSet: ListenerRegistry,
    val modelListener: ModelListener,
    val obj: AppBroadcastReceiver,
    val profileResult: Subscription,
) : DefaultLifecycleObserver {

    /**
     * Releases both registrations and the subscription so none outlive the owner's lifecycle.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        listenerSet.unregister(modelListener)
        listenerSet.unregister(obj)
        DialogUtils.dispose(profileResult)
    }
}
