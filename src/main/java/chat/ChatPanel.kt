package chat

import android.graphics.drawable.Drawable
import android.view.View

/** A chat screen's background: the view that shows it and the image set on it (null for none). */
class ChatPanel(@JvmField val backgroundView: View) {
    var backgroundImage: Drawable? = null
}
