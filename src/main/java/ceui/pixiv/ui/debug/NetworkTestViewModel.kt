package ceui.pixiv.ui.debug

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import ceui.lisa.activities.Shaft
import kotlinx.coroutines.flow.MutableSharedFlow

/** The network test screen's model: the dialogs it asks the screen to show. */
class NetworkTestViewModel : ViewModel() {

    val dialogEvents = MutableSharedFlow<DialogRequest>(extraBufferCapacity = 1)

    companion object {
        /** The app's text [resId]. */
        @JvmStatic
        fun text(@StringRes resId: Int): String = Shaft.sContext.getString(resId)
    }
}
