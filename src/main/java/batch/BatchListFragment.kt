package batch

import androidx.fragment.app.Fragment

/**
 * Batch download of the works of a list screen (MultiCallback kind 10); with keepOpen the host
 * stays open after the batch starts.
 */
class BatchListFragment : Fragment() {
    var keepOpen: Boolean = false

    fun startBatch(format: String, works: List<*>, allPages: Boolean) {
        BatchQueue.enqueue(requireContext(), works, allPages, format)
    }
}
