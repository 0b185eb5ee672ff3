package detail

import app.listing.ListingFragment
import app.network.response.Illust
import ceui.pixiv.api.PixivApiHolder

/** The works related to the work of the Int argument "illust id" (相关作品), one title a line. */
class RelatedWorksFragment : ListingFragment() {

    override suspend fun load(): List<Any> {
        val illustId = arguments?.getInt("illust id", 0) ?: 0
        return PixivApiHolder.api.getUserIllusts("v2/illust/related?filter=for_android&illust_id=$illustId").list.orEmpty()
    }

    override fun titleOf(row: Any): CharSequence = (row as Illust).title ?: row.id.toString()
}
