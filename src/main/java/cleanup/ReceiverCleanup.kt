package cleanup

import android.content.BroadcastReceiver
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Unregisters a local broadcast [receiver] of [fragment] when the observed lifecycle ends ([kind] 3). */
class ReceiverCleanup(val fragment: Fragment, val kind: Int, val receiver: BroadcastReceiver) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        val context = fragment.context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }
}
