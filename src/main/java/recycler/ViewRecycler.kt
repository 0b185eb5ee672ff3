package recycler

import android.view.View

/** A view to take off its parent ([app.task2.TaskRunnable] kind 14). */
class ViewRecycler(@JvmField val view: View)
