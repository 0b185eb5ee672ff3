package app.artwork

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.response.Illust
import ceui.lisa.adapters.IllustPageAdapter

/** The pages of a work of one or two pages, loaded from the network. */
class LiveIllustPageAdapter(
    activity: FragmentActivity,
    fragment: Fragment,
    illust: Illust,
    maxHeight: Int,
    isOriginal: Boolean,
) : IllustPageAdapter(activity, fragment, illust, maxHeight, isOriginal)
