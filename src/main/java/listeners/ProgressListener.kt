package listeners

import android.view.View
import app.network.base.FeedCell
import hits.HitRange
import users.UserHeaderHost

/**
 * A feed row's click by [kind]: 2 reports the row's item to [target] (a [HitRange]), 9 to [target]
 * (a [UserHeaderHost]).
 */
class ProgressListener(private val cell: FeedCell, private val kind: Int, private val target: Any?) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            2 -> (target as HitRange).onEntryClick(cell.item)
            9 -> (target as UserHeaderHost).onUserHeaderClick(cell.item)
        }
    }
}
