package detail

import androidx.fragment.app.Fragment

/** A detail screen; its arguments are read as [DetailArgs]. */
class DetailFragment : Fragment()
