package ceui.lisa.adapters

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.network.response.Illust
import com.bumptech.glide.Glide

/**
 * Puts the images of one artwork's pages into the page rows of the artwork screen. A page shows
 * its file from [pageUris] when one is known, else its address from the submitted pages (page 0
 * falls back to the artwork's own image). Images are at most [maxHeight] tall.
 */
open class IllustPageAdapter(
    val activity: FragmentActivity,
    val fragment: Fragment,
    val illust: Illust,
    val maxHeight: Int,
    val isOriginal: Boolean,
) {
    /** Set in snapshot mode: the snapshot whose files are shown. */
    var snapshotId: String? = null
    var snapshotIsAuto = false
    /** Local files by page, filled by the snapshot or by the page loader. */
    val pageUris = HashMap<Int, Uri>()
    /** Called with the page index when a page is tapped. */
    var pageClickHandler: ((Any?) -> Any?)? = null
    /** Called with the page index when a page that failed to load is tapped. */
    var retryHandler: ((Any?) -> Any?)? = null
    /** Run after the page loader has added files to [pageUris]. */
    var onPagesChanged: Runnable? = null
    var loading = false
    var loadError: Throwable? = null
    var released = false
    private var pages: List<String?> = emptyList()
    private val boundViews = HashMap<Int, ImageView>()

    /** The image address of each page (null where a page has none), in page order. */
    fun submitPages(pages: List<String?>) {
        this.pages = ArrayList(pages)
        refresh()
    }

    /** Shows [page] in [image] and keeps the pair, so [refresh] can show newer sources. */
    fun bindPage(page: Int, image: ImageView) {
        boundViews.entries.removeAll { it.value === image }
        boundViews[page] = image
        image.maxHeight = maxHeight
        image.adjustViewBounds = true
        val source: Any? = pageUris[page] ?: pageAddress(page)
        Glide.with(image).load(source).into(image)
        image.setOnClickListener {
            if (source == null && loadError != null) retryHandler?.invoke(page) else pageClickHandler?.invoke(page)
        }
    }

    /**
     * Shows the pages in the image views of [target]'s layout, in layout order: the first view
     * gets page 0, the next page 1, and so on, up to [pageCount].
     */
    fun bindPages(target: PageBinding) {
        val images = ArrayList<ImageView>()
        collectImages(target.binding.root, images)
        for (page in 0 until minOf(images.size, pageCount())) bindPage(page, images[page])
    }

    private fun collectImages(view: View, into: MutableList<ImageView>) {
        if (view is ImageView) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectImages(view.getChildAt(i), into)
    }

    /** Shows every bound page again from its current source. */
    fun refresh() {
        if (released) return
        for ((page, image) in HashMap(boundViews)) bindPage(page, image)
    }

    /** Drops the pages, the views and the handlers; late loader results are then ignored. */
    fun release() {
        released = true
        pages = emptyList()
        pageUris.clear()
        boundViews.clear()
        pageClickHandler = null
        retryHandler = null
        onPagesChanged = null
    }

    open fun pageCount(): Int = maxOf(illust.pageCount, pages.size)

    private fun pageAddress(page: Int): String? {
        pages.getOrNull(page)?.let { return it }
        if (page != 0) return null
        val urls = illust.imageUrls ?: return null
        return if (isOriginal) urls.original ?: urls.large else urls.large ?: urls.medium
    }
}
