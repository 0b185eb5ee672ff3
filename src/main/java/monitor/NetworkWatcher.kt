package monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ai.upscale.FeatureCheck
import androidx.lifecycle.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

/** Whether the device is online, as a state flow fed by a network callback (b_2 case 25). */
class NetworkWatcher(context: Context) : FeatureCheck {

    val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Suppress("UNCHECKED_CAST")
    val onlineState: StateFlow<Boolean> by lazy {
        callbackFlow(b_2(25, this, null) as suspend ProducerScope<Boolean>.() -> Unit)
            .stateIn(scope, SharingStarted.Eagerly, isOnline())
    }

    /** Whether the default network has internet access now. */
    fun isOnline(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val caps = connectivityManager.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The queues' check (FlagProvider, SuspendCheckLambda): whether the device is online now. */
    override fun isEnabled(): Boolean = isOnline()
}
