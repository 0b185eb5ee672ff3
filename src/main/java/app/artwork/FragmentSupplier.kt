package app.artwork

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import composer.ComposerViewModel
import listing.FeedController
import theme.ArtworkPalette

/**
 * Values that the artwork screen creates on demand, by [kind]: 0 the work's id (argument
 * "illust id"), 1 the source of the list's rows (the pages, then the detail rows), 2 and 3 the factories of its view models, 4 its
 * palette, 5 the page holder that the retry controller watches, 7 the pages to load originals of,
 * 8 and 9 whether all pages are shown (the collapse pill is visible).
 */
class FragmentSupplier<T>(val fragment: ArtworkFragment, val kind: Int) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> (fragment.requireArguments().get("illust id") as Number?)?.toLong() ?: 0L
        1 -> FeedController.Source { pageRows() + (fragment.getIllustForDisplay()?.let(ArtworkDetailRows::rowsOf) ?: emptyList()) }
        2 -> factory { ArtworkViewModel(fragment.artworkId) }
        3 -> factory { ComposerViewModel(fragment.artworkId) }
        4 -> ArtworkPalette.of(fragment.requireContext())
        5 -> fragment.getOrCreateAdapter()
        7 -> fragment.commentViewModel.pageList.value
        8, 9 -> fragment.binding?.collapsePill?.visibility == android.view.View.VISIBLE
        else -> throw IllegalArgumentException("FragmentSupplier kind $kind")
    } as T

    /** One row per page of the work; while collapsed only the first two of a longer work. */
    private fun pageRows(): List<ArtworkPageItem> {
        val count = fragment.getIllustForDisplay()?.pageCount() ?: 0
        val shown = if (count > 2 && fragment.binding?.collapsePill?.visibility != android.view.View.VISIBLE) 2 else count
        return List(maxOf(shown, 1)) { ArtworkPageItem(it) }
    }

    private fun factory(create: () -> ViewModel) = object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = modelClass.cast(create())!!
    }
}
