package viewer

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import layout.ViewerLayout

/**
 * Follows the viewer's page ([ViewerModel.state]): a page other than the last one shown
 * ([shown]) is brought into view by [layout], and [label] (a text view) says "page / count".
 */
class ViewerStateCollector(
    private val shown: Ref.ObjectRef<*>,
    private val pages: ViewerPages,
    private val fragment: ViewerFragment,
    private val layout: ViewerLayout,
    private val label: View,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val index = value as? Int ?: return
        if (fragment.view == null || shown.element == index) return
        (shown as Ref.ObjectRef<Any?>).element = index
        layout.showPage(index)
        (label as? TextView)?.text = "${index + 1} / ${pages.count}"
    }
}
