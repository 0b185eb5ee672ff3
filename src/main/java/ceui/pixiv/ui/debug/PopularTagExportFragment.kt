/*
 * Sets up the popular-tag export screen: it binds its views, pads the toolbar and bottom bar for
 * system bars, and wires click handlers and view-model observers. ExportStateObserver reads the
 * public lateinit view fields, so they are assigned before the observers are registered.
 */
package ceui.pixiv.ui.debug

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ceui.pixiv.pshaft.R
import bindings.ViewBindings

class PopularTagExportFragment : Fragment(R.layout.fragment_popular_tag_export) {

    @Suppress("UNCHECKED_CAST")
    private val viewModel by viewModels<PositionComparator>(
        factoryProducer = app.illust.ProducerLambda(this, 9, lazyOf(this)) as () -> androidx.lifecycle.ViewModelProvider.Factory,
    )

    lateinit var tagInput: EditText
    lateinit var pagesInput: EditText
    lateinit var btnRun: TextView
    lateinit var logText: TextView
    lateinit var logScroll: NestedScrollView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.requireViewById<Toolbar>(R.id.toolbar)
        toolbar.updatePadding(top = ViewBindings.statusBarHeight())
        toolbar.setNavigationOnClickListener(ApiResult(this, 0))

        view.requireViewById<View>(R.id.bottom_bar).apply {
            // The layout's own bottom padding is read before any insets are applied and is passed
            // to the listener.
            val basePadding = paddingBottom
            BottomInsetsPadding(basePadding, 1).let { listener ->
                ViewCompat.setOnApplyWindowInsetsListener(this, listener)
                // Requesting insets triggers a dispatch, so the listener runs even if insets were
                // already delivered before it was set.
                ViewCompat.requestApplyInsets(this)
            }
        }

        tagInput = view.requireViewById(R.id.tag_input)
        pagesInput = view.requireViewById(R.id.pages_input)
        btnRun = view.requireViewById(R.id.btn_run)
        logText = view.requireViewById(R.id.log_text)
        logScroll = view.requireViewById(R.id.log_scroll)

        btnRun.setOnClickListener(ApiResult(this, 1))

        // Observers are tied to viewLifecycleOwner so they stop when the view is destroyed and
        // never write to stale view fields.
        viewModel.running.observe(viewLifecycleOwner, ExportStateObserver(this, 0))
        viewModel.log.observe(viewLifecycleOwner, ExportStateObserver(this, 1))
    }
}
