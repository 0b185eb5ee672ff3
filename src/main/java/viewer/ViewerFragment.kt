package viewer

import androidx.fragment.app.Fragment

/** The screen that pages through a list of works (MultiCallback's page-selection case shows its menu). */
open class ViewerFragment : Fragment()
