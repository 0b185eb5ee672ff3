package ceui.pixiv.ui.pinned

import androidx.fragment.app.Fragment

/** The list of pinned users (its clear-all dialog is MultiCallback kind 4). */
class PinnedUsersFragment : Fragment()
