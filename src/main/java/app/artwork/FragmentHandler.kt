package app.artwork

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ai.upscale.CommonHelpers
import app.callbacks.CoroutineTask
import app.callbacks.MultiCallback
import app.databinding.RelatedHeaderBinding
import app.databinding.DescriptionViewHolder
import app.databinding.UgoiraPlayerBinding
import app.download.status.DownloadStatusSuspend
import app.ui.state.PageFailure
import binding.BindingAdapters
import ceui.pixiv.ui.detail.UgoiraPlayerView
import download.UgoiraFiles
import download.UgoiraMetadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import app.dialog.DialogHandle
import app.network.base.FeedCell
import app.network.response.Illust
import app.tasks.ClickHandler
import ceui.pixiv.actions.BookmarkActions
import ceui.pixiv.pshaft.R
import callbacks.DispatchLambda
import ceui.pixiv.widgets.V3TagFlowView
import detail.RelatedWorksArgs
import dialog.CheckableDialogBuilder
import kotlinx.coroutines.launch
import listing.RowSource
import store.ObjectStore

/**
 * The artwork screen's callbacks, by [kind]. Row callbacks (0 to 17, called with a FeedCell):
 * 0 binds an animated work's player row, 1 binds a page row, 2 creates the counts row (CellBinder
 * 19 binds it), 3 binds the author row (a tap opens the author's page), 11 the description row (a
 * long press: its menu), 12 the tags row (a tap searches the tag), 13 the id chips row, 14 the related works header (its See more opens 相关作品); the other row
 * kinds have no row class, so the list never calls them.
 * Others: 19 the tag-edit button, 20 the page loading state, 21 a status message, 22 the page
 * list, 24 the download button, 25 the bookmark button, 26 the toolbar's more button (reader,
 * pages, mute, share, snapshot), 27 the
 * comment composer opened.
 */
class FragmentHandler(val fragment: ArtworkFragment, val kind: Int) : (Any?) -> Any?, RowSource {

    /** Kind 0: the load of the ugoira row's frames, one for the page's view. */
    private var frames: Deferred<UgoiraFiles>? = null

    override fun rowClass(): Class<*>? = when (kind) {
        0 -> UgoiraItem::class.java
        1 -> ArtworkPageItem::class.java
        2 -> ShaftSettings::class.java
        3 -> IllustStatus::class.java
        11 -> DescriptionItem::class.java
        12 -> TagsItem::class.java
        13 -> DetailChipsItem::class.java
        14 -> RelatedHeaderItem::class.java
        else -> null
    }

    override fun inflateRow(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ViewBinding = when (kind) {
        0 -> UgoiraPlayerBinding(UgoiraPlayerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BindingAdapters.dp(320))
            if (attach) parent.addView(this)
        })
        1 -> PageRowBinding.inflate(inflater, parent, attach)
        2, 3, 11, 12, 13 -> ArtworkDetailRows.inflate(kind, inflater, parent, attach)
        14 -> RelatedHeaderBinding.inflate(inflater, parent, attach)
        else -> throw IllegalStateException("FragmentHandler kind $kind draws no rows")
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // The ugoira row: its frames, fetched and unpacked once for the page (a row bound again
            // waits for the same load), play in the player (DownloadStatusSuspend case 1); CellBinder
            // 14 to 16 play, pause and stop it as the row comes and goes.
            0 -> {
                val cell = arg as FeedCell
                val illust = (cell.requireItem() as UgoiraItem).illust
                val player = (cell.binding as UgoiraPlayerBinding).rootView
                val scope = fragment.viewLifecycleOwner.lifecycleScope
                val load = frames ?: scope.async { UgoiraMetadata.framesOf(player.context, illust) }.also { frames = it }
                scope.launch {
                    try {
                        DownloadStatusSuspend(coroutineContext[Job], player, illust, 1).emit(load.await())
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        // A load that failed is tried again at the next bind.
                        if (load.isCancelled) frames = null
                        PageFailure.toast(e)
                    }
                }
            }
            1 -> {
                val cell = arg as FeedCell
                val page = (cell.requireItem() as ArtworkPageItem).page
                fragment.getOrCreateAdapter()?.bindPage(page, (cell.binding as PageRowBinding).image)
            }
            // The counts row has nothing to set up before CellBinder 19 binds it.
            2 -> Unit
            3 -> {
                val cell = arg as FeedCell
                val user = (cell.requireItem() as IllustStatus).illust.user ?: return Unit
                val row = cell.binding.root as ViewGroup
                (row.getChildAt(0) as TextView).text = user.name
                row.setOnClickListener(ClickHandler(fragment, row.context, user, 3))
            }
            11 -> {
                val cell = arg as FeedCell
                val holder = cell.binding as DescriptionViewHolder
                fragment.descriptionText = HtmlCompat.fromHtml((cell.requireItem() as DescriptionItem).caption, HtmlCompat.FROM_HTML_MODE_COMPACT)
                CommonHelpers.bindDescription(fragment, holder)
                holder.toggleView.setOnClickListener {
                    fragment.descriptionExpanded = !fragment.descriptionExpanded
                    CommonHelpers.bindDescription(fragment, holder)
                }
                // A long press offers Copy caption, Translate caption and the author's page (MultiBranchCallback case 1).
                holder.descriptionView.setOnLongClickListener { view ->
                    val user = fragment.getIllustForDisplay()?.user ?: return@setOnLongClickListener false
                    val menu = detail.MenuBuilder()
                    gallery.MultiBranchCallback(fragment.descriptionText?.toString(), view.context, fragment,
                        app.network.response.FeedItemWithId((cell.requireItem() as DescriptionItem).illustId, user))(menu)
                    menu.show(view.context)
                    true
                }
            }
            12 -> (arg as FeedCell).let { (it.binding.root as V3TagFlowView).setTags((it.requireItem() as TagsItem).tags) }
            13 -> bindChips(arg as FeedCell)
            14 -> {
                // The related works header: its See more opens 相关作品 (callbacks.DispatchLambda case 21).
                val cell = arg as FeedCell
                val header = cell.binding as RelatedHeaderBinding
                val item = cell.requireItem() as RelatedHeaderItem
                header.loadingContainer.visibility = View.GONE
                header.emptyView.visibility = View.GONE
                header.seeMoreView.setOnClickListener {
                    DispatchLambda(header.root.context, 21, RelatedWorksArgs(item.illustId.toInt(), item.title))(header.seeMoreView)
                }
            }
            19 -> {
                val illust = fragment.getIllustForDisplay() ?: return Unit
                // The tag editor over the page, whose edits come back as "tag_edit_changed".
                val manager = fragment.childFragmentManager
                if (!manager.isStateSaved && manager.findFragmentByTag(tagedit.TagEditSheet.TAG) == null) {
                    tagedit.TagEditSheet.newInstance(illust.id).show(manager, tagedit.TagEditSheet.TAG)
                }
            }
            20 -> showPageLoad(arg as ArtworkViewModel.PageLoad?)
            21 -> {
                val message = arg as String? ?: return Unit
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                val pages = arg as List<String?>? ?: return Unit
                fragment.pageAdapter?.submitPages(pages)
                fragment.feedController().refresh()
            }
            24 -> downloadPages()
            25 -> toggleBookmark()
            26 -> showMoreMenu(arg as View)
            27 -> {
                fragment.composerActive = true
                fragment.hideFabBar(false)
            }
            else -> throw IllegalArgumentException("FragmentHandler kind $kind")
        }
        return Unit
    }

    /** The id chips: the work's and its author's ids, whether it is AI-made, and its restriction; a tap copies one. */
    private fun bindChips(cell: FeedCell) {
        val illust = (cell.requireItem() as DetailChipsItem).illust
        val row = cell.binding.root as ViewGroup
        val context = row.context
        row.removeAllViews()
        fun chip(title: Int, content: String) = row.addView(CommonHelpers.createChipView(fragment, context, context.getString(title), content, illust))
        chip(R.string.v3_detail_artwork_id, illust.id.toString())
        illust.user?.let { chip(R.string.v3_detail_user_id, it.id.toString()) }
        chip(R.string.v3_detail_ai, context.getString(if (illust.aiType == 2) R.string.v3_detail_ai_yes else R.string.v3_detail_ai_no))
        chip(R.string.v3_detail_restriction, when (illust.restrictLevel ?: 0) {
            0 -> context.getString(R.string.v3_detail_all_ages)
            1 -> context.getString(R.string.v3_detail_r18)
            else -> context.getString(R.string.v3_detail_r18g)
        })
    }

    /** The page status row shows while the pages load or after they failed; retry only after a failure. */
    private fun showPageLoad(state: ArtworkViewModel.PageLoad?) {
        val binding = fragment.binding ?: return
        val row = binding.bodyLayout
        when (state) {
            ArtworkViewModel.PageLoad.LOADING -> {
                row.visibility = View.VISIBLE
                binding.tertiaryAction.setText(R.string.artwork_pages_loading)
                binding.pageStatusRetry.visibility = View.GONE
            }
            ArtworkViewModel.PageLoad.FAILED -> {
                row.visibility = View.VISIBLE
                binding.tertiaryAction.setText(R.string.artwork_pages_failed)
                binding.pageStatusRetry.setText(R.string.retry)
                binding.pageStatusRetry.visibility = View.VISIBLE
            }
            else -> row.visibility = View.GONE
        }
    }

    /**
     * The more menu: read the work as a comic, pick a page, mute its tags or author (the mute
     * sheet), share it, save a snapshot of it, or set the page shown as the wallpaper.
     */
    private fun showMoreMenu(anchor: View) {
        val menu = PopupMenu(anchor.context, anchor)
        menu.menu.add(0, 1, 0, R.string.artwork_menu_reader)
        menu.menu.add(0, 2, 1, R.string.artwork_menu_pages)
        menu.menu.add(0, 3, 2, R.string.string_111)
        menu.menu.add(0, 4, 3, R.string.share)
        menu.menu.add(0, 5, 4, R.string.snapshot_save)
        menu.menu.add(0, 6, 5, R.string.artwork_menu_wallpaper)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                1 -> fragment.openReader()
                3 -> fragment.getIllustForDisplay()?.let {
                    // Once muted, the work is published again, so that the muted-work cover shows.
                    fragment.childFragmentManager.setFragmentResultListener(muting.MuteTagSheet.RESULT_KEY, fragment.viewLifecycleOwner) { _, _ ->
                        ObjectStore.put(it.id, it)
                    }
                    CommonHelpers.showMuteTagSheet(fragment.childFragmentManager, it.tags?.let(CommonHelpers::toEntityList), it.user)
                }
                4 -> shareFirstPage()
                5 -> fragment.getIllustForDisplay()?.let { confirmSnapshot(it) }
                // The first-commit WallpaperHelper: the page's original through the system's crop screen, else set at once.
                6 -> fragment.getIllustForDisplay()?.let { illust ->
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        app.wallpaper.WallpaperHelper.setWallpaperForItem(fragment.requireActivity(), illust, maxOf(fragment.currentPageIndex, 0))
                    }
                }
                else -> fragment.showPagePicker()
            }
            true
        }
        menu.show()
    }

    /**
     * Asks before saving a snapshot of [illust]; the confirm is the first-commit snapshot dialog's
     * (MultiCallback kind 8), which saves it for the snapshot manager.
     */
    private fun confirmSnapshot(illust: Illust) {
        val context = fragment.requireContext()
        val dialog = DialogHandle(context, 0)
        val confirm = Button(context)
        confirm.setText(R.string.snapshot_save)
        confirm.setOnClickListener {
            MultiCallback(CheckableDialogBuilder(emptyList()), fragment, artwork.Artwork(illust), 8).onSelected(dialog)
        }
        dialog.setContentView(confirm)
        dialog.show()
    }

    /** Shares the work's first page: fetched, then offered to the share chooser (`CoroutineTask` case 11). */
    private fun shareFirstPage() {
        val illust = fragment.getIllustForDisplay() ?: return
        val url = fragment.commentViewModel.pageList.value?.firstOrNull() ?: illust.imageUrls?.original ?: return
        val context = fragment.requireContext()
        fragment.viewLifecycleOwner.lifecycleScope.launch { CoroutineTask(null, context, fragment, url, illust, 11).invoke(this) }
    }

    /**
     * The download button: the work goes to the app's download queue, which saves its pages under
     * the file name template and announces the saved work (on which this page reloads).
     */
    private fun downloadPages() {
        val illust = fragment.getIllustForDisplay() ?: return
        val context = fragment.requireContext()
        batch.BatchQueue.enqueue(context, listOf(illust), true, "artwork")
        val queued = maxOf(illust.pageCount, 1)
        Toast.makeText(context, context.resources.getQuantityString(R.plurals.artwork_download_queued, queued, queued), Toast.LENGTH_SHORT).show()
    }

    /** Flips the work's bookmark in the object store; the bus then updates the star. */
    private fun toggleBookmark() {
        val illust = fragment.getIllustForDisplay() ?: return
        val changed: Illust = illust.withBookmarked(!illust.isBookmarked())
        ObjectStore.put(changed.id, changed)
        // The new state goes to the site through the action queue (QueuedActionHandler kind 0): a
        // bookmark added, or taken back.
        BookmarkActions.queueBookmark("illust", illust.id, "public", !illust.isBookmarked())
    }
}
