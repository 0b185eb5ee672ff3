package ranking

import androidx.fragment.app.Fragment
import app.network.base.FeedItem

/** The ranking categories screen: a tap on a category opens its ranking. */
class RankingFragment : Fragment()

/** One ranking category row; [dataType] is the ranking that RankActivity opens. */
class RankingCategory(val dataType: String) : FeedItem {
    override fun key(): Any = dataType
}

/** Opens a novel's ranking entry by the novel's id. */
fun interface RankingActions {
    fun open(novelId: Long)
}
