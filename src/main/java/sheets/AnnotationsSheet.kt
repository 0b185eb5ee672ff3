/*
 * Keeps its binding only between onCreateView and onDestroyView. Once the view exists it sets the
 * title, gives the list a vertical layout, and passes the host's annotations, or a single null
 * when the parent is no AnnotationsHost, to a SwitchLambda of kind 2 made with this sheet.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListSectionBinding
import ceui.pixiv.pshaft.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.SwitchLambda

/**
 * Bottom sheet listing the reader's annotations of the open novel, from its parent
 * [AnnotationsHost]: a row opens its passage, a long press removes it.
 */
class AnnotationsSheet : BottomSheetDialogFragment() {

    var binding: ListSectionBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = c1.d_2.c<ListSectionBinding>(R.layout.sheet_reader_annotations, inflater, container, false)
        binding = inflated
        return inflated.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on onCreateView having stored the binding just before.
        binding!!.title.setText(R.string.annotations_title)
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        val render = SwitchLambda(2, this)
        val host = parentFragment as? AnnotationsHost
        if (host == null) {
            render(null)
        } else {
            // Tied to the view's lifecycle, so no update reaches render after onDestroyView clears
            // the binding.
            host.annotations.observe(viewLifecycleOwner) { render(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val TAG = "AnnotationsSheet"
    }
}
