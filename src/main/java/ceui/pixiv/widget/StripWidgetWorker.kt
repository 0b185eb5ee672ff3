package ceui.pixiv.widget

import android.content.Context
import androidx.work.WorkerParameters
import app.network.response.Illust
import ceui.lisa.fragments.SpotlightLoadBlock
import ceui.pixiv.pshaft.R

/** The strip widget: the covers of the day ranking's first works, side by side. */
class StripWidgetWorker(context: Context, params: WorkerParameters) : BaseStripWidgetWorker(context, params) {

    override val layoutId: Int = R.layout.widget_v3_strip

    override val cellViewIds: IntArray = intArrayOf(R.id.widget_strip_1, R.id.widget_strip_2, R.id.widget_strip_3, R.id.widget_strip_4)

    override suspend fun loadItems(): List<Illust> = SpotlightLoadBlock(mode = 2, restType = 4).loadData()
}
