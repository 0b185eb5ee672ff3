package panel

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A screen that shows an emoji panel under its text input: the panel, the button that opens it,
 * the input that it writes into, and the list above it that is scrolled back to the start.
 */
interface EmojiPanelHost {
    fun getEmojiPanel(): View

    fun getRootLayout(): View

    fun getEmojiButton(): ImageView

    fun getRecyclerView(): RecyclerView

    fun getInputField(): View

    fun scrollListToStart()
}
