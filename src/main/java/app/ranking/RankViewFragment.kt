package app.ranking

import androidx.fragment.app.Fragment
import app.download2.ProviderFactory

/**
 * The views ranking of one kind of work ("view_rank_type": "illust" by default), read from the
 * arguments on first use.
 */
class RankViewFragment : Fragment() {

    val args: RankViewArgs by lazy { ProviderFactory(22, this)() as RankViewArgs }
}
