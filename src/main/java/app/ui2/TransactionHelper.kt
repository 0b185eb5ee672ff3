package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ceui.pixiv.pshaft.R
import manager.QueueFragment

/** The download manager's first page: the queue (rows waiting, downloading or failed). */
class TransactionHelper : Fragment() {

    // A fixed id, so that a child fragment restored after a configuration change finds its container.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(view.id, QueueFragment()).commit()
        }
    }
}
