/*
 * Shows the bookmarked comics in a vertical list. The adapter lives as long as the fragment, but
 * the binding only lives as long as its view: onCreateView creates it and onDestroyView drops it.
 */
package library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentComicBookmarksBinding
import comic.ComicFragment

/** The comics the user bookmarked; a row opens the work on the comic site. */
class ComicBookmarksFragment : ComicFragment() {

    private var _binding: FragmentComicBookmarksBinding? = null

    /** The views; only between onCreateView and onDestroyView. */
    val binding: FragmentComicBookmarksBinding
        get() = _binding!!

    val adapter = ComicBookmarkAdapter { work -> openUrl("https://comic.pixiv.net/works/" + work.id) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentComicBookmarksBinding.inflate(inflater, container, false)
        _binding = b
        b.comicBookmarksList.layoutManager = LinearLayoutManager(inflater.context)
        b.comicBookmarksList.adapter = adapter
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This lets go of the destroyed views; reading binding after this point throws a
        // NullPointerException.
        _binding = null
    }
}
