package external

import androidx.fragment.app.Fragment

/** A screen that hands an action to another app; its activity closes when that app reports success. */
class ExternalActionFragment : Fragment()
