package views

import android.view.View
import android.view.ViewGroup

/** Looks a view up by id among the descendants of a root, the way view bindings do. */
object ViewFinder {

    /** The first descendant of [root] (not [root] itself) with [id], depth first, or null. */
    @JvmStatic
    fun findChildViewById(root: View, id: Int): View? {
        if (root !is ViewGroup) {
            return null
        }
        for (i in 0 until root.childCount) {
            val found = root.getChildAt(i).findViewById<View>(id)
            if (found != null) {
                return found
            }
        }
        return null
    }
}
