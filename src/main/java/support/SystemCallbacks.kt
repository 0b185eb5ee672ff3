package support

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import app.viewer.ImageLoader
import java.lang.ref.WeakReference

/**
 * The image loader's answer to the system's memory warnings: the memory cache is emptied when the
 * app is asked to free memory. Once the loader has gone, the callbacks unregister themselves.
 */
class SystemCallbacks(loader: ImageLoader) {

    @JvmField
    val loaderRef = WeakReference(loader)

    private var registeredContext: Context? = loader.context

    @JvmField
    val componentCallbacks: ComponentCallbacks2 = object : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) {
            current()
        }

        override fun onLowMemory() {
            current()?.requestQueue()?.clear()
        }

        override fun onTrimMemory(level: Int) {
            if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                current()?.requestQueue()?.clear()
            }
        }

        /** The loader, or null after unregistering these callbacks when it has gone. */
        private fun current(): ImageLoader? {
            val loader = loaderRef.get()
            if (loader == null) {
                registeredContext?.unregisterComponentCallbacks(this)
                registeredContext = null
            }
            return loader
        }
    }
}
