/*
 * Unregisters two broadcast receivers from the local broadcast manager when the lifecycle owner is
 * destroyed, then passes the channel to DialogUtils.dispose.
 */
package app.download2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.AppBroadcastReceiver
import app.dialog.DialogUtils
import android.content.BroadcastReceiver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.channels.ReceiveChannel

class ModelCleanupObserver(
    val listenerSet: LocalBroadcastManager,
    val modelListener: BroadcastReceiver,
    val obj: AppBroadcastReceiver,
    val profileResult: ReceiveChannel<*>,
) : DefaultLifecycleObserver {

    /**
     * Both receivers are unregistered before the channel is handed off.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        listenerSet.unregisterReceiver(modelListener)
        listenerSet.unregisterReceiver(obj)
        DialogUtils.dispose(profileResult)
    }
}
