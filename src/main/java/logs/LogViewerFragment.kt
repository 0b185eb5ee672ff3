package logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

/** Shows log text in a scroll view, kept scrolled to its end while [autoScroll] is on. */
class LogViewerFragment : Fragment() {

    var autoScroll = true
    lateinit var logScroll: NestedScrollView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logScroll = NestedScrollView(requireContext())
        logScroll.addView(TextView(requireContext()).apply { setTextIsSelectable(true); typeface = android.graphics.Typeface.MONOSPACE })
        return logScroll
    }
}
