package viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The screen that pages through a list of works (MultiCallback's page-selection case shows its menu). */
open class ViewerFragment : Fragment() {
    /** The screen's model. */
    fun viewModel(): ViewerModel = ViewModelProvider(this)[ViewerModel::class.java]
}
