/*
 * Defines the rows of a novel series list and the holders, built in code, that draw them. Each
 * holder finds its handler with hostOf, which walks from its view to the fragment, that fragment's
 * parents, then the activity. A tap on the watchlist button or the footer goes to a ValueReceiver.
 * A tap on the author, a cover, a bookmark or a novel goes to a NovelActionListener. The download
 * buttons and the selection toggle need a SeriesDownloadFragment host, and do nothing without one.
 */
package app.illust

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.action.ActionSender
import app.download.format.DownloadFormatDialog
import app.download2.NovelBookmarkState
import app.network.base.FeedCell
import app.network.base.FeedItem
import app.novel.NovelActionListener
import app.series.SeriesWatchlist
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import ceui.pixiv.widgets.ProgressImageButton
import com.bumptech.glide.Glide
import novel.Novel
import novels.NovelSeries
import works.NovelListFragment
import util.ViewUtils.dp

/** The series list's first row: the series' title and its watchlist button. */
data class SeriesHeaderItem(val series: NovelSeries) : FeedItem {
    override fun key(): Any = series.id
}

/** The row under the header: the series' author and its number of novels. */
data class SeriesInfoItem(val series: NovelSeries) : FeedItem {
    override fun key(): Any = series.id
}

/** The label above the novels. */
data class NovelSectionItem(val count: Int) : FeedItem {
    /**
     * A fixed key means that a section row from a reload counts as the same item as the old one,
     * so it is rebound rather than replaced.
     */
    override fun key(): Any = "section"
}

/** The row after the last novel: the number of novels; a tap opens the first one. */
data class NovelFooterItem(val firstNovelId: Long?, val count: Int) : FeedItem {
    /**
     * As with the section row, one fixed key: a later footer with a new count is the same item
     * with new content.
     */
    override fun key(): Any = "footer"
}

/** A novel of the series, and whether the list is selecting and this novel is selected. */
data class SeriesNovelItem(
    val novel: Novel,
    val selectionMode: Boolean = false,
    val selected: Boolean = false,
) : FeedItem {
    /**
     * The key is only the novel id, while data-class equality also compares selectionMode and
     * selected. Entering selection or ticking a novel therefore yields the same item with changed
     * content.
     */
    override fun key(): Any = novel.id
}

/**
 * The shared root of the header and placeholder rows: a vertical column at full width and wrapped
 * height, with 16dp side and 8dp top and bottom padding.
 */
private fun column(parent: ViewGroup): LinearLayout = LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    setPadding(dp(16), dp(8), dp(16), dp(8))
}

class SeriesHeaderHolder(parent: ViewGroup) : RowHolder<SeriesHeaderItem>(column(parent)) {
    private val title = TextView(parent.context).apply {
        textSize = 20f
        setTypeface(typeface, Typeface.BOLD)
    }
    private val watch = ProgressImageButton(parent.context).apply {
        setImageResource(R.drawable.ic_watch_later_24)
        // The screen that holds the list handles the tap (ValueReceiver.onClickLike).
        setOnClickListener { hostOf<ValueReceiver>(this)?.onClickLike(this) }
    }

    init {
        (root as LinearLayout).apply {
            addView(title)
            addView(LinearLayout(context).apply {
                addView(watch)
                // Both buttons differ only in the action they store: ALL for one file per novel,
                // MERGE for the whole series in one file.
                addView(formatButton(R.string.series_download_all, SeriesDownloadAction.ALL))
                addView(formatButton(R.string.series_merge, SeriesDownloadAction.MERGE))
            })
        }
    }

    /**
     * A button that keeps [action] in the activity's DownloadActionViewModel and asks the format;
     * the page runs the action with the format picked (SeriesDownloadFragment.onFormatSelected).
     */
    private fun formatButton(label: Int, action: SeriesDownloadAction) = TextView(root.context).apply {
        setText(label)
        setPadding(dp(12), dp(8), dp(12), dp(8))
        setOnClickListener {
            // Outside a SeriesDownloadFragment the tap is dropped: no action is stored and no
            // dialog opens.
            val page = hostOf<SeriesDownloadFragment>(this) ?: return@setOnClickListener
            // The action is stored before the dialog is shown, so the format handler can read it
            // when the user picks a format.
            ViewModelProvider(page.requireActivity())[DownloadActionViewModel::class.java].pendingAction = action
            DownloadFormatDialog.show(page)
        }
    }

    override fun bind(item: SeriesHeaderItem) {
        title.text = item.series.title
        // The button's selected state mirrors whether SeriesWatchlist already holds this series;
        // it is refreshed on each bind.
        watch.isSelected = SeriesWatchlist.isAdded(item.series)
    }
}

class SeriesInfoHolder(parent: ViewGroup) : RowHolder<SeriesInfoItem>(TextView(parent.context)) {
    private val text = root as TextView

    init {
        text.setPadding(dp(16), dp(4), dp(16), dp(8))
    }

    override fun bind(item: SeriesInfoItem) {
        val count = text.context.getString(R.string.manga_series_episode_count, item.series.novelCount.toString())
        // listOfNotNull drops a missing author, so "Name · count text" becomes just the count text
        // when the series has no user.
        text.text = listOfNotNull(item.series.user?.name, count).joinToString(" · ")
    }

    /** Opens the author's profile. */
    override fun onClick(item: SeriesInfoItem) {
        val user = item.series.user ?: return
        // A series without a user ignores the tap.
        hostOf<NovelActionListener>(root)?.onAuthorClick(user.id)
    }
}

class NovelSectionHolder(parent: ViewGroup) : RowHolder<NovelSectionItem>(TextView(parent.context)) {
    private val text = root as TextView

    init {
        text.setPadding(dp(16), dp(12), dp(16), dp(4))
        text.setTypeface(text.typeface, Typeface.BOLD)
    }

    override fun bind(item: NovelSectionItem) {
        // For 12 novels the row reads the layouts_novels string followed by " (12)". The count is
        // the series' novelCount, not the number loaded so far.
        text.text = text.context.getString(R.string.layouts_novels) + " (" + item.count + ")"
    }
}

class NovelFooterHolder(parent: ViewGroup) : RowHolder<NovelFooterItem>(TextView(parent.context)) {
    private val text = root as TextView

    init {
        text.setPadding(dp(16), dp(12), dp(16), dp(12))
    }

    override fun bind(item: NovelFooterItem) {
        // item.count is the number of novels that the data source added up over all loaded pages,
        // shown in the same wording as the info row.
        text.text = text.context.getString(R.string.manga_series_episode_count, item.count.toString())
    }

    /** Opens the series' first novel (ValueReceiver.receive). */
    override fun onClick(item: NovelFooterItem) {
        // firstNovelId is passed on even when it is null, which happens when the first page held
        // no novels.
        hostOf<ValueReceiver>(root)?.receive(item.firstNovelId)
    }
}

/** The grey bars that a novel row shows before its first bind. */
class NovelPlaceholderHolder(parent: ViewGroup) : RowHolder<SeriesNovelItem>(column(parent)) {
    init {
        (root as LinearLayout).apply {
            // Two grey bars, 200dp and 120dp wide and 12dp tall, with 8dp below each, stand in for
            // the title and meta lines.
            for (width in intArrayOf(dp(200), dp(120))) {
                addView(View(context).apply {
                    setBackgroundColor(Color.LTGRAY)
                    layoutParams = LinearLayout.LayoutParams(width, dp(12)).apply { bottomMargin = dp(8) }
                })
            }
        }
    }

    /**
     * Left empty on purpose: the placeholder shows no item data, and it is swapped for a
     * SeriesNovelHolder on the first bind.
     */
    override fun bind(item: SeriesNovelItem) {}
}

/**
 * A novel of the series: cover, title, author and length, bookmark button, and a check box while
 * the list is selecting. A tap opens the novel, or while selecting (de)selects it.
 */
class SeriesNovelHolder(parent: ViewGroup) : RowHolder<SeriesNovelItem>(LinearLayout(parent.context)) {
    /**
     * Not clickable, so a tap lands on the row, whose click toggles the selection. Its checked
     * state is set only by bind.
     */
    private val check = CheckBox(parent.context).apply { isClickable = false }
    private val cover = ImageView(parent.context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        layoutParams = LinearLayout.LayoutParams(dp(48), dp(64)).apply { marginEnd = dp(12) }
    }
    private val title = TextView(parent.context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val meta = TextView(parent.context)
    private val bookmark = ImageView(parent.context).apply {
        layoutParams = LinearLayout.LayoutParams(dp(40), dp(40))
        scaleType = ImageView.ScaleType.CENTER
    }
    /**
     * The item of the last bind. Every listener reads it, so taps before the first bind do
     * nothing.
     */
    private var item: SeriesNovelItem? = null

    init {
        (root as LinearLayout).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = android.view.Gravity.CENTER_VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(dp(16), dp(8), dp(8), dp(8))
            addView(check)
            addView(cover)
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(title)
                addView(meta)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(bookmark)
            setOnClickListener { item?.let { onClick(it) } }
            // A long press opens the novels menu, as in the other novel lists.
            setOnLongClickListener { view ->
                val novel = item?.novel ?: return@setOnLongClickListener false
                // The menu gets a FeedCell wrapping this holder, whose item is a
                // NovelBookmarkState of the novel. It also gets every novel of the host page, or
                // an empty list without one. showMenu's result decides whether the long press is
                // consumed.
                NovelListFragment.showMenu(view, FeedCell(this@SeriesNovelHolder).also { it.item = NovelBookmarkState(novel, null) },
                    hostOf<SeriesDownloadFragment>(view)?.allNovels().orEmpty())
            }
        }
        cover.setOnClickListener { item?.let { hostOf<NovelActionListener>(root)?.onNovelCoverClick(it.novel.id) } }
        bookmark.setOnClickListener { view ->
            item?.let { hostOf<NovelActionListener>(root)?.onNovelBookmarkClick(ActionSender(view), it.novel.id) }
        }
    }

    override fun bind(item: SeriesNovelItem) {
        this.item = item
        val novel = item.novel
        check.visibility = if (item.selectionMode) View.VISIBLE else View.GONE
        check.isChecked = item.selected
        title.text = novel.title
        meta.text = listOfNotNull(novel.user?.name, novel.textLength?.toString()).joinToString(" · ")
        // isBookmarked may be null; only true counts as bookmarked, for both the selected state
        // and the red icon.
        bookmark.isSelected = novel.isBookmarked == true
        bookmark.setImageResource(if (novel.isBookmarked == true) R.drawable.ic_favorite_red_24dp else R.drawable.ic_favorite_grey_24dp)
        val url = novel.imageUrls?.medium
        // With no medium URL the cover is cleared, so a recycled row does not keep the previous
        // novel's image.
        if (url != null) Glide.with(cover).load(SettingsSaver.resolveUrl(url)).into(cover) else cover.setImageDrawable(null)
    }

    override fun onClick(item: SeriesNovelItem) {
        if (item.selectionMode) {
            // Nothing happens if no SeriesDownloadFragment hosts the row, or if its
            // downloadViewModel is null.
            hostOf<SeriesDownloadFragment>(root)?.downloadViewModel?.toggle(item.novel.id)
        } else {
            hostOf<NovelActionListener>(root)?.onNovelClick(item.novel.id)
        }
    }
}
