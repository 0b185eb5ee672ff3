package storage

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ai.upscale.FeatureCheck

/**
 * Hands out the check that the action queues run on ([app.task2.TaskRunnable] kinds 18 and 20):
 * enabled while the device has a network that reaches the internet.
 */
class DatabaseProvider {
    private var check: FeatureCheck? = null

    @Synchronized
    fun get(context: Context): FeatureCheck {
        check?.let { return it }
        val manager = context.applicationContext.getSystemService(ConnectivityManager::class.java)
        val made = FeatureCheck {
            val caps = manager?.getNetworkCapabilities(manager.activeNetwork)
            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
        check = made
        return made
    }

    companion object {
        @JvmField
        val instance = DatabaseProvider()
    }
}
