package illust

import android.view.View
import app.network.base.FeedCell
import ceui.lisa.activities.TemplateActivity
import android.content.Intent

/**
 * A novel row's clicks by [kind]: 1 (the row's button) and 2 (its action bar) open the row's
 * novel ("小说详情", with the row item's key as "novelKey").
 */
class CellClickLambda(private val cell: FeedCell, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 1 || kind == 2) {
            val item = cell.item ?: return
            val intent = Intent(view.context, TemplateActivity::class.java)
            intent.putExtra(TemplateActivity.EXTRA_FRAGMENT, "小说详情")
            intent.putExtra("novelKey", item.key().toString())
            view.context.startActivity(intent)
        }
    }
}
