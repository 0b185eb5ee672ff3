package app.ranking

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.download2.ProviderFactory
import ceui.pixiv.pshaft.R

/**
 * The rankings of one kind of work ("rank_picker_page_type": "illust" by default), under the
 * ranking toolbar.
 */
class RankPickerFragment : Fragment(R.layout.fragment_rank_picker) {

    /** The kind of work whose rankings this page shows. */
    val pageType: String by lazy { ProviderFactory(21, this)() as String }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.toolbar_title).setText(R.string.layouts_ranking)
    }
}
