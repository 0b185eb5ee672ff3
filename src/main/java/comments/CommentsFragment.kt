package comments

import androidx.fragment.app.Fragment

/** The comments screen of a work: the list and, at the bottom, the reply input with its "reply to" banner. */
open class CommentsFragment : Fragment()
