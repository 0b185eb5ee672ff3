package lock

import android.view.WindowManager
import android.view.Window

/**
 * The reader's screen lock: while [enabled], the reading window keeps the screen on.
 */
class ReaderLock(private val window: Window) {

    var enabled: Boolean = false
        private set

    companion object {
        /** Keeps the screen on while reading and marks the lock as enabled. */
        @JvmStatic
        fun enableScreenLock(lock: ReaderLock) {
            lock.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            lock.enabled = true
        }

        /** Lets the screen turn off again and marks the lock as disabled. */
        @JvmStatic
        fun disableScreenLock(lock: ReaderLock) {
            lock.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            lock.enabled = false
        }
    }
}
