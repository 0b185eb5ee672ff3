package app.artwork

import android.view.View
import android.widget.Toast

/**
 * Long clicks of the artwork screen, by [kind]: 0 the pill row opens the page picker; 1 to 4 the
 * fab bar's buttons name themselves (their content description).
 */
class FragmentLongClickListener(val fragment: ArtworkFragment, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        if (kind == 0) {
            return fragment.showPagePicker()
        }
        val label = v.contentDescription ?: return false
        Toast.makeText(v.context, label, Toast.LENGTH_SHORT).show()
        return true
    }
}
