/*
 * Exposes ToolbarBinding2.bind as a plain View-to-binding function value.
 */
package app.block

import android.view.View
import app.databinding.ToolbarBinding2

object ToolbarFeedBindFunction : Function1<View, ToolbarBinding2> {
    override fun invoke(rootView: View): ToolbarBinding2 {
        return ToolbarBinding2.bind(rootView)
    }
}
