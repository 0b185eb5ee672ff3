package app.bookmark

import androidx.fragment.app.Fragment

/** The bookmark ranking's detail page; despite its name a page, whose models come from its default factory (ProducerLambda kind 23). */
open class RankingDetailViewModel : Fragment()
