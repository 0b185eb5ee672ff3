package app.block

import androidx.fragment.app.Fragment

/** A user's profile page; despite its name a page, whose models come from its default factory (ProducerLambda kind 3). */
open class ProfileViewModel : Fragment()
