package ready

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/** Asks for the ready state to be read again: b_2 case 21 sends "refreshReadyState:<reason>" on [events]. */
class ReadyStateModel : ViewModel() {
    val events = MutableSharedFlow<String>(extraBufferCapacity = 16)
}
