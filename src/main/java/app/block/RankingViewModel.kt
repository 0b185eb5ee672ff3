package app.block

import androidx.fragment.app.Fragment

/** A ranking page; despite its name a page, whose models come from its default factory (ProducerLambda kind 2). */
open class RankingViewModel : Fragment()
