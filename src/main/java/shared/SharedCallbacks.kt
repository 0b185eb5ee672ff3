package shared

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import ceui.pixiv.pshaft.R
import common.AppContext

/**
 * Callbacks that hold no screen, by [kind]. As window-insets listeners: 21 pads a toolbar below
 * the status bar, 22 pads a list above the navigation bar, 24 lifts a bottom bar above the
 * navigation bar (its bottom margin, kept from the layout, plus the inset). As a page tap (23):
 * a snapshot's pages have no viewer.
 */
class SharedCallbacks(val kind: Int) : OnApplyWindowInsetsListener, (Any?) -> Any? {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            21 -> v.setPadding(v.paddingLeft, bars.top, v.paddingRight, v.paddingBottom)
            22 -> v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bars.bottom)
            24 -> {
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                val base = (v.getTag(R.id.tag_base_margin) as Int?) ?: params.bottomMargin.also {
                    v.setTag(R.id.tag_base_margin, it)
                }
                params.bottomMargin = base + bars.bottom
                v.layoutParams = params
            }
            else -> throw IllegalArgumentException("SharedCallbacks kind $kind")
        }
        return insets
    }

    override fun invoke(arg: Any?): Any? {
        AppContext.showToast(R.string.snapshot_unsupported_toast)
        return Unit
    }
}
