package app.pool

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.work.Logger
import app.lifecycle.AppBroadcastReceiver

/**
 * Follows one device condition through system broadcasts: [kind] 0 whether the device is
 * charging, 1 whether the battery is not low, anything else whether storage is not low. The
 * broadcasts are received while at least one listener is added; each change reaches every
 * listener.
 */
class BroadcastTracker(context: Context, val kind: Int) {

    private val appContext: Context = context.applicationContext
    private val listeners = LinkedHashSet<(Boolean) -> Unit>()
    private var receiver: AppBroadcastReceiver? = null

    /** The last known state; null before tracking starts. */
    var state: Boolean? = null
        private set

    private val tag: String
        get() = when (kind) {
            0 -> BatteryChargingLog.TAG
            1 -> BatteryNotLowLog.TAG
            else -> StorageNotLowLog.TAG
        }

    fun addListener(listener: (Boolean) -> Unit) {
        val current: Boolean?
        synchronized(this) {
            if (!listeners.add(listener)) return
            if (listeners.size == 1) {
                state = readState()
                Logger.get().debug(tag, "$javaClass: initial state = $state")
                val newReceiver = AppBroadcastReceiver(11, this)
                receiver = newReceiver
                appContext.registerReceiver(newReceiver, intentFilter())
            }
            current = state
        }
        if (current != null) listener(current)
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        synchronized(this) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                receiver?.let { appContext.unregisterReceiver(it) }
                receiver = null
            }
        }
    }

    /** Records [value]; a changed state is passed to every listener. */
    fun setState(value: Boolean) {
        val targets: List<(Boolean) -> Unit>
        synchronized(this) {
            if (state == value) return
            state = value
            targets = listeners.toList()
        }
        targets.forEach { it(value) }
    }

    private fun intentFilter(): IntentFilter = IntentFilter().apply {
        when (kind) {
            0 -> {
                addAction(BatteryManager.ACTION_CHARGING)
                addAction(BatteryManager.ACTION_DISCHARGING)
            }
            1 -> {
                addAction(Intent.ACTION_BATTERY_OKAY)
                addAction(Intent.ACTION_BATTERY_LOW)
            }
            else -> {
                @Suppress("DEPRECATION")
                addAction(Intent.ACTION_DEVICE_STORAGE_OK)
                @Suppress("DEPRECATION")
                addAction(Intent.ACTION_DEVICE_STORAGE_LOW)
            }
        }
    }

    /** The state now, read from the sticky broadcasts. */
    private fun readState(): Boolean {
        if (kind != 0 && kind != 1) {
            // The low-storage broadcast stays sticky while storage is low.
            @Suppress("DEPRECATION")
            return appContext.registerReceiver(null, IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) == null
        }
        val battery = appContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?: return false
        val status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        if (kind == 0) {
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Not low: an unknown battery status, or a level above 15 percent.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || scale <= 0 || level.toFloat() / scale > 0.15f
    }
}
