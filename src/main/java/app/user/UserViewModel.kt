package app.user

import androidx.fragment.app.Fragment

/** A user's page; despite its name a page, whose models come from its default factory (ProducerLambda kind 21). */
open class UserViewModel : Fragment()
