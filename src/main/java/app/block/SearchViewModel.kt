package app.block

import androidx.fragment.app.Fragment

/** A search page; despite its name a page, whose models come from its default factory (ProducerLambda kind 1). */
open class SearchViewModel : Fragment()
