package download

import androidx.fragment.app.Fragment

/** The screen of the novel download queue. */
open class NovelQueueFragment : Fragment()
