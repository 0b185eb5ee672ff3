package media

import android.net.Uri
import androidx.fragment.app.Fragment
import app.dialog.DialogHandle
import app.dialog.DialogItemListener

/** A screen that picks a media file; the picked Uri goes to [uriCallback]. */
open class MediaPickerFragment : Fragment() {
    var uriCallback: UriCallback? = null

    fun interface UriCallback {
        fun onUri(uri: Uri?)
    }
}

/**
 * A dialog action on a media item by [kind]; kind 2 deletes the chat message [key] from
 * [target] (an app.chat.ChatFragment).
 */
class MediaActionListener(val target: Any, val kind: Int, val key: String) : DialogItemListener {
    override fun onSelected(dialog: DialogHandle) {
        dialog.dismiss()
        if (kind == 2) {
            val store = (target as app.chat.ChatFragment).viewModel.store
            store.messages.value = store.messages.value.filter { it.localKey != key }
        }
    }
}
