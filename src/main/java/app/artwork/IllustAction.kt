package app.artwork

import android.content.Context
import android.content.Intent
import app.network.response.Illust
import ceui.lisa.activities.VActivity
import java.util.UUID

/**
 * Opens an artwork on its own in the work pager, given the Context of the click. The history list
 * makes it with kind 2.
 */
class IllustAction(val illust: Illust, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val context = p as Context
        val intent = Intent(context, VActivity::class.java)
        // The work travels in the intent itself, so no listed batch is needed; the fresh id keeps
        // it apart from any batch the pager already shows.
        intent.putExtra(VActivity.EXTRA_POSITION, 0)
        intent.putExtra(VActivity.EXTRA_PAGE_UUID, UUID.randomUUID().toString())
        intent.putExtra(VActivity.EXTRA_WIDGET_ILLUST, illust)
        context.startActivity(intent)
        return Unit
    }
}
