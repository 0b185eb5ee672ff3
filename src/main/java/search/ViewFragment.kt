package search

import android.view.View
import androidx.fragment.app.Fragment

/** A screen whose view runs a step once it is laid out ([app.task2.TaskRunnable] kind 7 posts [FragmentTask] 4). */
open class ViewFragment : Fragment() {
    /** Run by [FragmentTask] kind 4 on the view's thread. */
    open fun onViewPosted() {}

    companion object {
        @JvmStatic
        fun postOnView(view: View, task: Runnable) {
            view.post(task)
        }
    }
}
