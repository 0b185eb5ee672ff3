package reader

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scopes of a screen's work. */
object ReaderScopes {
    /** The scope of [fragment]'s current view: its work stops when the view is destroyed. */
    @JvmStatic
    fun scopeOf(fragment: Fragment): CoroutineScope = fragment.viewLifecycleOwner.lifecycleScope
}
