/*
 * Lists the queue rows whose status is exactly "DOWNLOADING", with their states, and a row tap
 * opens that row's detail dialog. While the view is at least STARTED, the queue and states flows
 * are combined, and each emission replaces the adapter's contents.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.queue.QueueDetailFragment
import app.queue.QueueRowAdapter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The download manager's second page: the rows of the queue that are downloading now. */
class SelectionFragment : Fragment() {

    /**
     * The adapter is created once per fragment, not per view, so a recreated view reattaches the
     * same instance.
     */
    private val adapter = QueueRowAdapter { row ->
        QueueDetailFragment.newInstance(row.id).show(childFragmentManager, "queue_detail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@SelectionFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = y3.w_2.a.b()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // hidden pages receive no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits when either flow changes, so a state change alone refreshes the
                // list.
                combine(manager.queue, manager.states) { rows, states -> rows to states }.collect { (rows, states) ->
                    adapter.submit(rows.filter { it.status == "DOWNLOADING" }, states)
                }
            }
        }
    }
}
