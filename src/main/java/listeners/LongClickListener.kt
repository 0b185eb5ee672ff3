package listeners

import android.view.View
import app.artwork.SeriesDetail
import ceui.lisa.utils.SettingsSaver

/** Long-click callback of a series header selected by [kind]; kind 1 copies the series' title. */
class LongClickListener(val series: SeriesDetail, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        when (kind) {
            1 -> SettingsSaver.copyToClipboard(v.context, series.title.orEmpty(), true)
            else -> throw IllegalArgumentException("LongClickListener kind $kind")
        }
        return true
    }
}
