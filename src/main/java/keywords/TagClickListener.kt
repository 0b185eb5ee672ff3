package keywords

import android.view.View
import app.block.MultiTypeAdapter
import callbacks.ActionListener
import search.SearchCallback

/** Click of a text row of a [MultiTypeAdapter]; [kind] 1: the word goes to the list's listener. */
class TagClickListener(val adapter: MultiTypeAdapter, val kind: Int, val word: String) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> when (val listener = adapter.extra) {
                is SearchCallback -> listener.onSearch(word)
                is ActionListener -> listener.onAction(word)
            }
        }
    }
}
