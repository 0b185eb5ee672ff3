package gallery

import android.view.View

/** The views of a draggable floating panel: its root and whoever is told when a drag ends. */
class DragHandle(val root: View) {
    var listener: Any? = null

    /** False once the panel is hidden. */
    var active: Boolean = true

    /** The panel's view (its root). */
    val view: View get() = root
}
