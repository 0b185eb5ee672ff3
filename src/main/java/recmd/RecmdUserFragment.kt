package recmd

import androidx.fragment.app.Fragment

/** Recommended users; a "recmd_user_handoff_key" argument names users handed over to show first. */
class RecmdUserFragment : Fragment()
