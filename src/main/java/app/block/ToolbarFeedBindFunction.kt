package app.block

import android.view.View
import ceui.lisa.databinding.FragmentToolbarFeedBinding

object ToolbarFeedBindFunction : Function1<View, FragmentToolbarFeedBinding> {
    override fun invoke(rootView: View): FragmentToolbarFeedBinding {
        // Leaves all view lookup and missing-view failures to the generated bind.
        return FragmentToolbarFeedBinding.bind(rootView)
    }
}
