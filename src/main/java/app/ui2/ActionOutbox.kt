package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.queue.QueueTaskFragment
import ceui.pixiv.pshaft.R

/** The download manager's third page: the finished downloads. */
class ActionOutbox : Fragment() {

    // A fixed id, so that a child fragment restored after a configuration change finds its container.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(view.id, QueueTaskFragment()).commit()
        }
    }
}
