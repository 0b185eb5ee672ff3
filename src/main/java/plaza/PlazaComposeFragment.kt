/*
 * A fragment whose whole view is one TextView that shows how many illust ids are attached.
 * attachIllust adds an id, then shows the count again.
 */
package plaza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ceui.pixiv.pshaft.R

/** Writing a plaza post: the illusts attached by id, and their count. */
class PlazaComposeFragment : androidx.fragment.app.Fragment() {

    val attachedIllustIds = ArrayList<Long>()
    /**
     * Set only while the view exists and cleared in onDestroyView, so a showCount without a view
     * writes nothing.
     */
    private var countText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(requireContext())
        countText = text
        showCount()
        return text
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countText = null
    }

    /** Attaches the illust [id] once. */
    fun attachIllust(id: Long) {
        // A repeated id is not added again, but the count is still redrawn.
        if (id !in attachedIllustIds) attachedIllustIds.add(id)
        showCount()
    }

    private fun showCount() {
        countText?.text = getString(R.string.plaza_attached_count, attachedIllustIds.size)
    }
}
