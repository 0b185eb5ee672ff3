package content

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A list screen whose swipe refresh reloads its list model. */
open class ContentListFragment : Fragment() {
    fun getListViewModel(): ListViewModel = ViewModelProvider(this)[ListViewModel::class.java]

    /** The list's model; [reload] asks its source again. */
    open class ListViewModel : ViewModel() {
        var reloads = 0
        open fun reload() { reloads++ }
    }
}
