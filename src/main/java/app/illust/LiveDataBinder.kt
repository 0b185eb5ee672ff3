/*
 * Keeps at most one LiveData observation alive for a lifecycleOwner. observe first unbinds any
 * earlier pair, then registers an Observer that forwards each value to the listener.
 */
package app.illust

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class LiveDataBinder(
    val lifecycleOwner: LifecycleOwner
) {
    var liveData: MutableLiveData<*>? = null
    var observer: Observer<Any?>? = null

    fun unbind() {
        // Returning here means unbind before any observe is a no-op.
        val oldLiveData = liveData ?: return
        observer?.let { observer -> oldLiveData.removeObserver(observer) }
        liveData = null
        observer = null
    }

    fun observe(
        liveData: MutableLiveData<*>,
        listener: (Any?) -> Any?
    ) {
        unbind()
        val observer = Observer<Any?> { listener(it) }
        this.liveData = liveData
        this.observer = observer
        liveData.observe(lifecycleOwner, observer)
    }
}
