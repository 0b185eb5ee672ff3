package app.bookmark

import androidx.fragment.app.Fragment

/** The bookmark ranking's header page; despite its name a page, whose models come from its default factory (ProducerLambda's last kind). */
open class RankingHeaderViewModel : Fragment()
