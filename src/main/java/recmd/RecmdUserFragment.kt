package recmd

import androidx.room.f0_2
import app.download2.DownloadActions
import app.listing.ListingFragment
import app.network.response.Illust
import listing.ListingConfig

/**
 * Recommended users, one line each (what f0_2 case 6 configures); a tap opens the user. A
 * "recmd_user_handoff_key" argument names users handed over to show first.
 */
class RecmdUserFragment : ListingFragment() {

    private val config by lazy(LazyThreadSafetyMode.NONE) { f0_2(6, this)() as ListingConfig }

    override suspend fun load(): List<Any> =
        (config.mapper as RecmdUserMapper).map((config.source as RecmdUserSource).load(config.responseClass)).filterNotNull()

    override fun titleOf(row: Any): CharSequence = (row as Illust.User).name ?: row.id.toString()

    override fun onRowClick(row: Any) = DownloadActions.openUser(this, (row as Illust.User).id)
}
