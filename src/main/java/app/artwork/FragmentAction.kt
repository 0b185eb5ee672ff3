package app.artwork

import app.network.response.Illust

/**
 * Callbacks of the artwork screen, by [kind]: 0 and 2 the pages adapter's collapse toggle (the
 * argument is the new setCollapsed value), 1 the retry controller's reload, 3 a new copy of the
 * work from the object bus.
 */
class FragmentAction(val fragment: ArtworkFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 2 -> if (fragment.binding != null) fragment.setCollapsed(arg as Boolean)
            1 -> fragment.commentViewModel.refresh()
            3 -> {
                val illust = arg as Illust? ?: return Unit
                fragment.commentViewModel.illust = illust
                if (fragment.overlayBinding != null) {
                    fragment.requireOverlayBinding().setBookmarked(illust.isBookmarked())
                }
            }
            else -> throw IllegalArgumentException("FragmentAction kind $kind")
        }
        return Unit
    }
}
