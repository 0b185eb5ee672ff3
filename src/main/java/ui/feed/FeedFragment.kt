package ui.feed

import androidx.fragment.app.Fragment

/** A feed page; its "key" argument names the feed that it shows. */
class FeedFragment : Fragment()
