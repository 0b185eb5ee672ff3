package app.block

import android.view.View
import ceui.lisa.databinding.FragmentToolbarFeedBinding

object ToolbarFeedBindAdapter : Function1<View, FragmentToolbarFeedBinding> {
    override fun invoke(rootView: View): FragmentToolbarFeedBinding {
        // Same body as ToolbarFeedBindFunction; both return the generated bind result.
        return FragmentToolbarFeedBinding.bind(rootView)
    }
}
