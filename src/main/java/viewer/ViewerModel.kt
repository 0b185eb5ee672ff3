package viewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** The image viewer's model: events it receives and the last one, for the screen. */
class ViewerModel : ViewModel() {

    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 8)

    val lastEvent = MutableLiveData<Any?>()

    /** The index of the page shown. */
    val state = kotlinx.coroutines.flow.MutableStateFlow(0)

    fun onEvent(event: Any?) {
        lastEvent.value = event
    }
}
