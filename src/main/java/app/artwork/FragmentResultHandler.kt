package app.artwork

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ceui.lisa.activities.ImageDetailActivity

/**
 * Results and page taps of the artwork screen, by [kind]: 0 the page picker's choice
 * ("artwork_thumbs_pick", int "index"), 1 a page tapped (its index) opens the page viewer,
 * 2 the tags were edited ("tag_edit_changed"): the work is read again.
 */
class FragmentResultHandler(val fragment: ArtworkFragment, val kind: Int) : FragmentResultListener, (Any?) -> Any? {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val page = result.getInt("index", -1)
                if (page < 0 || fragment.binding == null) return
                // A page beyond the collapsed rows is scrolled to once all pages are shown.
                if (!fragment.scrollToIllustPage(page)) {
                    fragment.pendingPage = page
                    fragment.setCollapsed(true)
                }
            }
            2 -> if (!fragment.isSnapshotMode()) fragment.commentViewModel.refresh()
            else -> throw IllegalArgumentException("FragmentResultHandler kind $kind")
        }
    }

    override fun invoke(page: Any?): Any? {
        val intent = Intent(fragment.requireContext(), ImageDetailActivity::class.java)
        intent.putExtra("illust id", fragment.artworkId.toInt())
        intent.putExtra("index", page as Int)
        intent.putStringArrayListExtra("pages", ArrayList(fragment.commentViewModel.pageList.value.orEmpty().filterNotNull()))
        fragment.startActivity(intent)
        return Unit
    }
}
