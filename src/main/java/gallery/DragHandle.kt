package gallery

import android.view.View

/** The views of a draggable floating panel: its root and whoever is told when a drag ends. */
class DragHandle(val root: View) {
    var listener: Any? = null
}
