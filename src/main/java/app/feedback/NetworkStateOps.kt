package app.feedback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Vibrator
import app.network.response.NetworkResponse
import callbacks.ActionListener
import common.AppContext
import kotlinx.coroutines.delay

/**
 * The feedback steps that wait: a vibration of a given length, a connectivity check reported to a
 * listener, and a channel opened once the network is there (their states: [VibrateStep],
 * [ConnectivityCheckStep], [ChannelStep]).
 */
object NetworkStateOps {

    /** The kind of network the device is on now. */
    @JvmStatic
    fun currentType(): NetworkType {
        val cm = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetworkType.NONE
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkType.NONE
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            else -> NetworkType.NONE
        }
    }

    /** Vibrates for [durationMs]: the pulse of [VibrateTask] mode 0, then its cancel (mode 1). */
    @JvmStatic
    suspend fun vibrate(durationMs: Long) {
        val vibrator = AppContext.getContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        VibrateTask(vibrator, 0).run()
        delay(durationMs)
        VibrateTask(vibrator, 1).run()
    }

    /**
     * Waits [delayMs], then tells [listener] whether the device is online; with [reportOffline]
     * false only an online state is reported. Returns the state.
     */
    @JvmStatic
    suspend fun checkConnectivity(delayMs: Long, reportOffline: Boolean, listener: ActionListener?): Boolean {
        delay(delayMs)
        val online = currentType() != NetworkType.NONE
        if (online || reportOffline) listener?.onAction(online)
        return online
    }

    /** Waits [delayMs], then opens the channel: null while the device is offline. */
    @JvmStatic
    suspend fun openChannel(delayMs: Long): NetworkResponse? {
        delay(delayMs)
        return if (currentType() == NetworkType.NONE) null else NetworkResponse()
    }
}
