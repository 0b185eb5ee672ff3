/*
 * Shows one artwork in a feed list, either from the in-memory object store or from a cached
 * snapshot; the presence of the "snapshotId" argument switches nearly every method between these
 * two paths. onViewCreated builds the view binding, then wires insets, the floating action bar,
 * fragment result listeners and, on the network path only, the retry controller, live data
 * observers, a download receiver and the comment composer. The page adapter is built lazily by
 * getOrCreateAdapter and kept in pageAdapter until onDestroyView releases it. Layout passes drive
 * updatePageIndicator, which sets currentPageIndex and the pill row, while composer state changes
 * hide or restore the action bar through the barHidden flag. onDestroyView resets all view-bound
 * state before clearing the bindings.
 */
package app.artwork

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import binders.PairBinder
import callbacks.ListChangeCallbacks
import cells.MultiCallbackBinder
import cells.SingleCallbackBinder
import ceui.lisa.activities.Shaft
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.adapters.IllustPageAdapter
import ceui.lisa.fragments.FeedScrollListener
import ceui.pixiv.panel.PanelState
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.comments.CommentComposerView
import ceui.pixiv.ui.comments.SentComment
import ceui.pixiv.widget.SpoilerBlurView
import ceui.pixiv.widgets.ProgressTextButton
import cleanup.ReceiverCleanup
import composer.CommentComposer
import composer.ComposerMode
import composer.ComposerViewModel
import convert.SnapshotIllusts
import app.databinding.ComposerBinding
import app.databinding.IllustActionBarBinding
import defaults.StaticActions
import feed.FeedBinders
import feed.FeedListFragment
import app.feed.view.FragmentFeedBinding
import helpers.RetryCallbacks
import kotlinx.coroutines.launch
import snapshot.cacheSnapshot
import listeners.AttachStateListener
import listing.FeedController
import listing.FeedControllers
import listing.ItemBinder
import listing.LayoutConfig
import app.network.response.Illust
import objects.ObjectBus
import observers.FunctionObserver
import observers.PageCountAction
import app.session2.InsetsDismissHandler
import app.ui.ShaftViewHelper
import paging.RetryController
import picker.PagePicker
import app.ai.upscale.ReaderHelper
import reader.ReaderScopes
import app.ai.upscale.UpscaleHolder
import app.lifecycle.AppBroadcastReceiver
import shared.SharedCallbacks
import app.snapshot.SnapshotCache
import store.ObjectStore
import tasks.FragmentTask
import tasks.SnapshotPageProvider
import theme.ArtworkPalette
import util.ViewUtils
import views.ViewFinder
import java.io.File

class ArtworkFragment : FeedListFragment(R.layout.fragment_artwork_v3) {

    /**
     * Cached result of getOrCreateAdapter; once set it is returned as is, and only onDestroyView
     * releases and clears it.
     */
    var pageAdapter: IllustPageAdapter? = null
    /**
     * Initialized only on the network path of onViewCreated, so getOrCreateAdapter checks
     * isInitialized before using it, and snapshot mode never reads it.
     */
    lateinit var retryController: RetryController
    var snapshotHelper: UpscaleHolder? = null
    var binding: ComposerBinding? = null
    var overlayBinding: ShaftViewHelper? = null
    var commentPresenter: CommentComposer? = null
    /**
     * Cleared when the empty composer collapses; while true, showFabBar leaves the action bar
     * hidden.
     */
    var composerActive: Boolean = false
    /**
     * While true, showFabBar does nothing and updateTopEndPills keeps the pill row gone.
     */
    var pillCollapsed = false
    var readerHelper: ReaderHelper? = null
    var lastTapTime = 0L
    var loading = false
    var isRefreshing = false
    var collapseRequested = false
    var pendingPage: Int? = null
    var placeholderTitle: Spanned? = null
    var descriptionText: CharSequence? = null
    var descriptionExpanded = false

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read must not race with another
     * thread; the reads here all happen in lifecycle callbacks and view handlers.
     */
    val artworkId: Long by lazy(LazyThreadSafetyMode.NONE, FragmentSupplier(this, 0))

    /**
     * Returned by feedController(), so setCollapsed and onViewCreated edit the list through this
     * controller.
     */
    val pagingController: FeedController by FeedControllers.lazyController(
        this, String::class.java, true, FragmentSupplier(this, 1))

    /**
     * Only the network path reads this view model, in onPause, onResume, getOrCreateAdapter and
     * onViewCreated.
     */
    val commentViewModel: ArtworkViewModel by viewModels(
        ownerProducer = OwnerSupplier(this, 0),
        factoryProducer = FragmentSupplier(this, 2),
    )

    val composerViewModel: ComposerViewModel by viewModels(
        ownerProducer = OwnerSupplier(this, 1),
        factoryProducer = FragmentSupplier(this, 3),
    )

    /**
     * Applied to the action bar overlay in both modes and handed to the comment composer.
     */
    val palette: ArtworkPalette by lazy(LazyThreadSafetyMode.NONE, FragmentSupplier(this, 4))

    /**
     * True while the action bar is shown or being shown: showFabBar sets it true and hideFabBar
     * sets it false, and each returns early when the flag already matches, except for an immediate
     * hide.
     */
    var barHidden = true
    /**
     * Read once when the fragment is constructed, so a change to the setting only takes effect for
     * a new fragment instance.
     */
    var noSnapshotCache = !Shaft.sSettings.isSnapshotCacheEnabled()
    /**
     * Zero-based page under the top overlay, or -1 when no indicator is shown; showPagePicker
     * falls back to page 0 when it is negative.
     */
    var currentPageIndex = -1

    /**
     * Passed to CommentComposer as the callback run after a comment is sent.
     */
    fun applySentComment(comment: SentComment) {
        // The input is emptied after every send, whether the comment is a reply or on the work.
        commentPresenter?.composerView?.commentInput?.setText("")
    }

    /** Points the comment input at a reply to [comment] (androidx.room.m_2 cases 14 and 15). */
    fun replyTo(comment: app.network.response.FeedItemWithId) {
        // Falls back to the id when the user or the name is null; for example, a null user with id
        // 42 gives the hint "@42".
        commentPresenter?.composerView?.commentInput?.hint = "@" + (comment.user?.name ?: comment.id)
    }

    /**
     * Passed to CommentComposer for two callback slots; the view check drops calls that arrive
     * before the view exists or after it is destroyed, since requireBinding would otherwise throw.
     */
    fun onComposerStateChanged(state: PanelState) {
        if (view == null) {
            return
        }
        if (state != PanelState.NONE) {
            if (state == PanelState.KEYBOARD) {
                // With the keyboard up the composer area gets a solid background; any other open
                // state clears it, and the bar is hidden with the animated path in both cases.
                requireBinding().composerRoot.setBackgroundColor(requireContext().getColor(R.color.v3_bg))
            } else {
                requireBinding().composerRoot.background = null
            }
            hideFabBar(false)
            return
        }
        val composerRoot = requireBinding().composerRoot
        // getRootWindowInsets can return null, for example while the view is detached, and that
        // case counts as the keyboard being hidden.
        val insets = ViewCompat.getRootWindowInsets(composerRoot)
        val imeVisible = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime())
        if (!imeVisible) {
            val composer = commentPresenter
            if (composer != null) {
                val text = composer.composerView.commentInput.text
                // 输入框为空且键盘已收起时，收起评论框并恢复底部栏
                if (text == null || text.isBlank()) {
                    composerActive = false
                    val current = commentPresenter
                    if (current != null) {
                        val composerView: CommentComposerView = current.composerView
                        composerView.transitionGeneration++
                        val collapsedBar = composerView.collapsedBar
                        // The running animation is cancelled and alpha and translation are reset,
                        // so the collapsed bar ends fully visible at rest even if a transition was
                        // interrupted halfway.
                        collapsedBar.animate().cancel()
                        composerView.visibility = View.GONE
                        collapsedBar.visibility = View.VISIBLE
                        collapsedBar.alpha = 1.0f
                        collapsedBar.translationY = 0.0f
                    }
                    requireBinding().composerRoot.background = null
                    showFabBar()
                    return
                }
            }
        }
        // Reached when the keyboard is hidden but text remains, or when there is no composer: the
        // composer stays open and only its background is cleared; with the keyboard visible
        // nothing changes.
        if (!imeVisible) {
            requireBinding().composerRoot.background = null
        }
    }

    // 动态获取 Illust 数据（网络模式 / 快照模式）
    fun getIllustForDisplay(): Illust? {
        // Snapshot mode never falls back to the object store; a missing id or evicted snapshot
        // yields null.
        if (isSnapshotMode()) {
            val id = snapshotId()
            if (id != null) {
                val snapshot = SnapshotCache.getSnapshot(id)
                if (snapshot != null) {
                    return snapshot.illust
                }
            }
            return null
        }
        return ObjectStore.get(Illust::class.java, artworkId) as Illust?
    }

    /**
     * Nothing is cached when data is missing, so a later call retries; callers must handle null
     * until the illust or snapshot is available.
     */
    fun getOrCreateAdapter(): IllustPageAdapter? {
        pageAdapter?.let { return it }

        if (isSnapshotMode()) {
            val id = snapshotId()
            if (id != null) {
                val snap = SnapshotCache.getSnapshot(id)
                if (snap != null) {
                    val illust = SnapshotIllusts.toIllust(snap)
                    if (!illust.isEmpty()) {
                        // The page height is capped at 70% of the screen; for example, a 2400 px
                        // tall display gives 1680 px.
                        val maxHeight = (resources.displayMetrics.heightPixels * 0.7f).toInt()
                        val activity = requireActivity()
                        val adapter: IllustPageAdapter
                        // Works with more than two pages get the collapsible adapter, and the
                        // collapse pill is wired to it; one or two pages use a plain adapter and
                        // the pill keeps its previous listener.
                        if (illust.pageCount() > 2) {
                            val collapsible = CollapsibleIllustPageAdapter(
                                activity, this, illust, maxHeight, false, null,
                                FragmentAction(this, 2), FragmentSupplier(this, 9))
                            adapter = collapsible
                            requireBinding().collapsePill.setOnClickListener(CollapsePillClickListener(collapsible, 1))
                        } else {
                            adapter = IllustPageAdapter(activity, this, illust, maxHeight, false)
                        }
                        adapter.snapshotId = id
                        adapter.snapshotIsAuto = arguments?.getBoolean("snapshotIsAuto", false) ?: false
                        val pageCount = illust.pageCount()
                        // At least page 0 is probed, so a snapshot whose illust reports zero pages
                        // still gets its first file if one exists.
                        val count = if (pageCount >= 1) pageCount else 1
                        for (i in 0 until count) {
                            // Pages with no cached file are left out of pageUris.
                            val file = snap.pageFile(i)?.first as File?
                            if (file != null) {
                                adapter.pageUris.put(i, Uri.fromFile(file))
                            }
                        }
                        adapter.pageClickHandler = SharedCallbacks(23)
                        // No retry handler is set in snapshot mode because pages come from local
                        // files.
                        adapter.retryHandler = null
                        pageAdapter = adapter
                        return adapter
                    }
                }
            }
        } else if (view != null && this::retryController.isInitialized) {
            val illust = ObjectStore.get(Illust::class.java, artworkId) as Illust?
            if (illust != null && !illust.isEmpty()) {
                val maxHeight = (resources.displayMetrics.heightPixels * 0.7f).toInt()
                val activity = requireActivity()
                val adapter: IllustPageAdapter
                if (illust.pageCount() > 2) {
                    val collapsible = CollapsibleIllustPageAdapter(
                        activity, this, illust, maxHeight, commentViewModel.isOriginal,
                        FragmentSupplier(this, 7), FragmentAction(this, 0), FragmentSupplier(this, 8))
                    adapter = collapsible
                    requireBinding().collapsePill.setOnClickListener(CollapsePillClickListener(collapsible, 0))
                } else {
                    val isOriginal = commentViewModel.isOriginal
                    adapter = LiveIllustPageAdapter(activity, this, illust, maxHeight, isOriginal)
                }
                adapter.pageClickHandler = FragmentResultHandler(this, 1)
                adapter.retryHandler = FragmentRetryAction(this, 1)
                // Resets the retry state for the new adapter before it is published.
                retryController.reset()
                // Pages already loaded before the adapter existed are submitted right away instead
                // of waiting for the next emission.
                val pages = commentViewModel.pageList.value
                if (pages != null) {
                    adapter.submitPages(pages)
                }
                pageAdapter = adapter
                return adapter
            }
        }
        return null
    }

    /**
     * Throws IllegalStateException before onViewCreated assigns the binding and after
     * onDestroyView clears it.
     */
    fun requireBinding(): ComposerBinding {
        return binding ?: throw IllegalStateException("view \u5c1a\u672a\u521b\u5efa\u6216\u5df2\u9500\u6bc1")
    }

    fun requireOverlayBinding(): ShaftViewHelper {
        return overlayBinding ?: throw IllegalStateException("view \u5c1a\u672a\u521b\u5efa\u6216\u5df2\u9500\u6bc1")
    }

    /**
     * The presence of this argument alone decides snapshot mode, even if no snapshot is cached
     * under the id.
     */
    fun snapshotId(): String? {
        return arguments?.getString("snapshotId")
    }

    fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().toolbar, InsetsDismissHandler(21))
        val fabRoot = requireOverlayBinding().binding.root
        ViewCompat.setOnApplyWindowInsetsListener(fabRoot, InsetsDismissHandler(24))
        val recyclerView = feedBinding().recyclerView
        // With clipToPadding off, list items can scroll through the padding area instead of being
        // cut off at its edge.
        recyclerView.clipToPadding = false
        ViewCompat.setOnApplyWindowInsetsListener(recyclerView, InsetsDismissHandler(22))
        val gap = ViewUtils.dp(8)
        // Passes an 8 dp gap to the listener that reacts to each layout of the top overlay column.
        requireBinding().topOverlayColumn.addOnLayoutChangeListener(OverlayLayoutListener(this, gap))
    }

    /**
     * An animated hide only runs when barHidden is true, but an immediate hide always runs and
     * snaps the bar off screen without animation.
     */
    fun hideFabBar(immediate: Boolean) {
        if (!barHidden && !immediate) {
            return
        }
        barHidden = false
        val bar = requireBinding().fabBarBinding.root
        bar.animate().cancel()
        // The bar slides down by its own height plus 100 px; for example, a 150 px tall bar moves
        // 250 px.
        val offset = bar.height + 100.0f
        if (immediate) {
            bar.translationY = offset
            bar.alpha = 0.0f
            bar.visibility = View.INVISIBLE
            return
        }
        // The bar is made visible first, so a bar left invisible still plays the slide-out; the
        // end action receives the bar once the slide finishes.
        bar.visibility = View.VISIBLE
        bar.animate().translationY(offset).alpha(0.0f).setDuration(200L)
            .withEndAction(HideViewRunnable(this, bar, 0)).start()
    }

    fun isSnapshotMode(): Boolean {
        return snapshotId() != null
    }

    /**
     * Collapsing fades the pill in and applies a page count change to the list; expanding fades
     * the pill out, applies the other change and scrolls back to the first item.
     */
    fun setCollapsed(collapsed: Boolean) {
        var pageCount = 0
        collapseRequested = false
        val pill = requireBinding().collapsePill
        pill.animate().cancel()
        if (collapsed) {
            pill.alpha = 0.0f
            pill.visibility = View.VISIBLE
            updateTopEndPills()
            pill.animate().alpha(1.0f).setDuration(220L).start()
            val illust = getIllustForDisplay()
            if (illust != null) {
                pageCount = illust.pageCount()
            }
            // With no illust or a zero page count, the pill is still shown but the list is left
            // unchanged.
            if (pageCount <= 0) {
                return
            }
            feedController().applyChange(true, PageCountAction(pageCount, this, 4))
            return
        }
        pill.animate().alpha(0.0f).setDuration(220L).withEndAction(HideViewRunnable(this, pill, 1)).start()
        feedController().applyChange(true, StaticActions(26))
        val layoutManager = feedBinding().recyclerView.layoutManager
        // The staggered grid is scrolled with a zero offset so the first item sits flush at the
        // top; other layout managers use plain scrollToPosition.
        if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(0, 0)
            return
        }
        feedBinding().recyclerView.scrollToPosition(0)
    }

    fun openReader() {
        // Opens TemplateActivity with a fixed data type extra and the artwork id as an Int under
        // "illust id".
        val intent = Intent(requireContext(), TemplateActivity::class.java)
        intent.putExtra("dataType", "\u6f2b\u753b\u9605\u8bfb")
        intent.putExtra("illust id", artworkId.toInt())
        startActivity(intent)
    }

    /**
     * Returns false when there is no illust, or in snapshot mode when the snapshot is missing;
     * otherwise it returns whatever PagePicker.show returns, preselecting the current page or page
     * 0.
     */
    fun showPagePicker(): Boolean {
        val illust = getIllustForDisplay() ?: return false
        val pages = if (isSnapshotMode()) {
            val id = snapshotId() ?: return false
            val snap = SnapshotCache.getSnapshot(id) ?: return false
            PagePicker.snapshotPages(illust.pageCount(), SnapshotPageProvider(9, snap))
        } else {
            PagePicker.illustPages(illust)
        }
        val current = currentPageIndex
        return PagePicker.show(this, pages, if (current >= 0) current else 0)
    }

    /**
     * Runs after each layout pass as well as from other callers, so it returns early once the
     * binding is gone.
     */
    fun updatePageIndicator() {
        if (binding == null) {
            return
        }
        val indicator = requireBinding().pageProgressPill
        val illust = getIllustForDisplay()
        val pageCount = illust?.pageCount() ?: 0
        // Single-page works, or an illust that is not loaded, hide the indicator and reset the
        // index to -1.
        if (pageCount <= 1) {
            currentPageIndex = -1
            indicator.visibility = View.GONE
            updateTopEndPills()
            return
        }
        val recyclerView = feedBinding().recyclerView
        val items = listAdapter?.let { it.differ.currentList }
        val layoutManager = recyclerView.layoutManager
        if (items != null && layoutManager != null) {
            // 取顶部浮层下方已露出的最大页码，没有则取可见的最小页码
            val overlayBottom = requireBinding().topOverlayColumn.bottom
            val childCount = recyclerView.childCount
            var visiblePage = -1
            var firstPage = -1
            // For example, with pages 2, 3 and 4 on screen and only the tops of 2 and 3 at or
            // above the overlay bottom, page 3 is shown as "4 of N"; if no top has reached it,
            // page 2 is used.
            for (i in 0 until childCount) {
                val child = recyclerView.getChildAt(i)
                // getOrNull guards against positions outside the current list, and only
                // ArtworkPageItem rows count; other rows are skipped.
                val item = items.getOrNull(layoutManager.getPosition(child)) as? ArtworkPageItem
                if (item != null) {
                    val page = item.page
                    if (firstPage < 0 || page < firstPage) {
                        firstPage = page
                    }
                    if (child.top <= overlayBottom && page > visiblePage) {
                        visiblePage = page
                    }
                }
            }
            if (visiblePage < 0) {
                visiblePage = firstPage
            }
            if (visiblePage < 0) {
                currentPageIndex = -1
                indicator.visibility = View.GONE
                updateTopEndPills()
                return
            }
            currentPageIndex = visiblePage
            // Pages are zero-based internally, so the label passes page + 1.
            val label = getString(R.string.artwork_page_indicator, visiblePage + 1, pageCount)
            val text = indicator.text
            // Setting the text only when it changes avoids requesting another layout from inside
            // this layout-driven update.
            if (text?.toString() != label) {
                indicator.text = label
            }
            indicator.visibility = View.VISIBLE
            updateTopEndPills()
            return
        }
        currentPageIndex = -1
        indicator.visibility = View.GONE
        updateTopEndPills()
    }

    /**
     * Returns false when the view is gone, there is no list adapter, or no ArtworkPageItem has
     * that page number.
     */
    fun scrollToIllustPage(targetPage: Int): Boolean {
        if (binding == null) {
            return false
        }
        val adapter = listAdapter ?: return false
        val items = adapter.differ.currentList
        // The search uses the page number, not the list position, because other rows can come
        // before the pages.
        val index = items.indexOfFirst { it is ArtworkPageItem && it.page == targetPage }
        if (index < 0) {
            return false
        }
        val layoutManager = feedBinding().recyclerView.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.scrollToPositionWithOffset(index, 0)
        } else {
            feedBinding().recyclerView.scrollToPosition(index)
        }
        return true
    }

    fun showFabBar() {
        // The bar stays hidden while the composer is open or the pill is collapsed, and the call
        // is skipped when the bar is already shown.
        if (composerActive || pillCollapsed || barHidden) {
            return
        }
        barHidden = true
        val bar = requireBinding().fabBarBinding.root
        bar.animate().cancel()
        bar.visibility = View.VISIBLE
        bar.animate().translationY(0.0f).alpha(1.0f).setDuration(200L).start()
    }

    /**
     * The gap between pills shows only when both are visible; the row is gone when neither is
     * visible or when pillCollapsed is set.
     */
    fun updateTopEndPills() {
        val pillVisible = requireBinding().collapsePill.visibility == View.VISIBLE
        val progressVisible = requireBinding().pageProgressPill.visibility == View.VISIBLE
        requireBinding().topEndPillGap.visibility =
            if (pillVisible && progressVisible) View.VISIBLE else View.GONE
        requireBinding().topEndPillRow.visibility =
            if (!pillVisible && !progressVisible || pillCollapsed) View.GONE else View.VISIBLE
    }

    override fun feedController(): FeedController {
        return pagingController
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * The order matters: the adapter is released before it is dropped, and the pill animation is
     * cancelled while the binding still exists; super runs last.
     */
    override fun onDestroyView() {
        commentPresenter = null
        composerActive = false
        barHidden = true
        pillCollapsed = false
        collapseRequested = false
        pendingPage = null
        currentPageIndex = -1
        pageAdapter?.release()
        pageAdapter = null
        lastTapTime = 0L
        loading = false
        readerHelper = null
        snapshotHelper = null
        overlayBinding = null
        binding?.collapsePill?.animate()?.cancel() // 避免动画回调访问已销毁 View
        binding = null
        super.onDestroyView()
    }

    override fun itemBinders(): List<ItemBinder> {
        return listOf(
            PairBinder(FragmentHandler(this, 1), StaticActions(17)),
            MultiCallbackBinder(FragmentHandler(this, 0), StaticActions(14), StaticActions(15), StaticActions(16)),
            SingleCallbackBinder(FragmentHandler(this, 13), '\u0000'),
            SingleCallbackBinder(FragmentHandler(this, 14), 0),
            PairBinder(FragmentHandler(this, 11), StaticActions(20), 0.toByte()),
            PairBinder(FragmentHandler(this, 2), StaticActions(19), '\u0000'),
            SingleCallbackBinder(FragmentHandler(this, 12), 0.toShort()),
            SingleCallbackBinder(FragmentHandler(this, 3)),
            SingleCallbackBinder(FragmentHandler(this, 17), 0.toByte()),
            PairBinder(FragmentHandler(this, 16), FragmentHandler(this, 15), 0.toByte()),
            PairBinder(FragmentHandler(this, 7), FragmentHandler(this, 6)),
            PairBinder(FragmentHandler(this, 5), FragmentHandler(this, 4), '\u0000'),
            FeedBinders.defaultBinder(this),
        )
    }

    override fun createLayoutConfig(layoutManager: RecyclerView.LayoutManager): LayoutConfig? {
        return null
    }

    /**
     * On the network path, pending flags are cleared and the page and related jobs are cancelled
     * so no load continues while paused; onResume calls refresh again.
     */
    override fun onPause() {
        if (!isSnapshotMode()) {
            val viewModel = commentViewModel
            viewModel.pageLoadPending = false
            viewModel.relatedLoadPending = false
            viewModel.userLoadPending = false
            viewModel.pagesJob?.cancel(null)
            viewModel.relatedJob?.cancel(null)
        }
        super.onPause()
    }

    /**
     * A line count setting below 1 is treated as 1; for example, 0 gives one span for the 8 dp
     * spacing decoration.
     */
    override fun setupRecyclerView(view: RecyclerView) {
        val lineCount = Shaft.sSettings.getLineCount()
        val spanCount = if (lineCount < 1) 1 else lineCount
        view.addItemDecoration(PageSpacingDecoration(ViewUtils.dp(8), spanCount, 0))
        // With no item animator, list changes apply without change animations.
        view.itemAnimator = null
        listAdapter?.addChangeListener(ListChangeCallbacks(4, this))
    }

    override fun onRefresh() {
        super.onRefresh()
        readerHelper?.refresh()
    }

    /**
     * Snapshot mode only refreshes the bookmark state or loads the snapshot; the network path
     * marks the view model active, rebinds and refreshes the cached illust, then refreshes the
     * rest.
     */
    override fun onResume() {
        super.onResume()
        if (isSnapshotMode()) {
            fetchSnapshot()
            return
        }
        val viewModel = commentViewModel
        viewModel.isActive = true
        val illust = viewModel.illust
        if (illust != null) {
            viewModel.bindIllust(illust)
            viewModel.refreshIllust(illust)
        }
        commentViewModel.refresh()
        // The work shown is kept as an auto snapshot unless the snapshot cache is off.
        val shown = commentViewModel.illust
        if (!noSnapshotCache && shown != null) {
            // The job runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed first; the application context is passed so the save does not hold the
            // fragment's context.
            viewLifecycleOwner.lifecycleScope.launch { cacheSnapshot(requireContext().applicationContext, shown) }
        }
        if (!isSnapshotMode()) {
            pageAdapter?.refresh()
        }
    }

    /**
     * Each required view is looked up in order, and missingId records the one being looked up, so
     * the thrown message names the first view not found.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        var missingId = R.id.abandoned_frame
        val newBinding = run bind@{
            val abandonedFrame = ViewFinder.findChildViewById(view, R.id.abandoned_frame) as FrameLayout?
                ?: return@bind null
            missingId = R.id.abandoned_spoiler
            val abandonedSpoiler = ViewFinder.findChildViewById(view, R.id.abandoned_spoiler) as SpoilerBlurView?
                ?: return@bind null
            missingId = R.id.cancel_mute_illust
            val cancelMuteIllust = ViewFinder.findChildViewById(view, R.id.cancel_mute_illust) as ProgressTextButton?
                ?: return@bind null
            missingId = R.id.cancel_mute_user
            val cancelMuteUser = ViewFinder.findChildViewById(view, R.id.cancel_mute_user) as ProgressTextButton?
                ?: return@bind null
            missingId = R.id.collapse_pill
            val collapsePill = ViewFinder.findChildViewById(view, R.id.collapse_pill) as LinearLayout?
                ?: return@bind null
            missingId = R.id.comment_composer
            val commentComposer = ViewFinder.findChildViewById(view, R.id.comment_composer) as CommentComposerView?
                ?: return@bind null
            missingId = R.id.composer_root
            val composerRoot = ViewFinder.findChildViewById(view, R.id.composer_root) as LinearLayout?
                ?: return@bind null
            missingId = R.id.fab_bar
            val fabBarView = ViewFinder.findChildViewById(view, R.id.fab_bar) ?: return@bind null
            val fabBarBinding = IllustActionBarBinding.bind(fabBarView)
            missingId = R.id.feed_root
            val feedRoot = ViewFinder.findChildViewById(view, R.id.feed_root) ?: return@bind null
            FragmentFeedBinding.bind(feedRoot)
            missingId = R.id.leave
            val leave = ViewFinder.findChildViewById(view, R.id.leave) as ProgressTextButton?
                ?: return@bind null
            missingId = R.id.nav_more
            val navMore = ViewFinder.findChildViewById(view, R.id.nav_more) as ImageView?
                ?: return@bind null
            missingId = R.id.page_progress_pill
            val pageProgressPill = ViewFinder.findChildViewById(view, R.id.page_progress_pill) as TextView?
                ?: return@bind null
            missingId = R.id.page_status_retry
            val pageStatusRetry = ViewFinder.findChildViewById(view, R.id.page_status_retry) as TextView?
                ?: return@bind null
            missingId = R.id.page_status_row
            val pageStatusRow = ViewFinder.findChildViewById(view, R.id.page_status_row) as LinearLayout?
                ?: return@bind null
            missingId = R.id.page_status_text
            val pageStatusText = ViewFinder.findChildViewById(view, R.id.page_status_text) as TextView?
                ?: return@bind null
            missingId = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as Toolbar?
                ?: return@bind null
            missingId = R.id.toolbar_title
            ViewFinder.findChildViewById(view, R.id.toolbar_title) as TextView? ?: return@bind null
            missingId = R.id.top_end_pill_gap
            val topEndPillGap = ViewFinder.findChildViewById(view, R.id.top_end_pill_gap) as Space?
                ?: return@bind null
            missingId = R.id.top_end_pill_row
            val topEndPillRow = ViewFinder.findChildViewById(view, R.id.top_end_pill_row) as LinearLayout?
                ?: return@bind null
            missingId = R.id.top_overlay_column
            val topOverlayColumn = ViewFinder.findChildViewById(view, R.id.top_overlay_column) as LinearLayout?
                ?: return@bind null
            ComposerBinding(
                view as FrameLayout, abandonedFrame, abandonedSpoiler, cancelMuteIllust,
                cancelMuteUser, collapsePill, commentComposer, composerRoot, fabBarBinding,
                leave, navMore, pageProgressPill, pageStatusRetry, pageStatusRow,
                pageStatusText, toolbar, topEndPillGap, topEndPillRow, topOverlayColumn)
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId))
        binding = newBinding

        overlayBinding = ShaftViewHelper(requireBinding().fabBarBinding)
        // 每次 layout 后重新检测当前页码
        val recyclerView = feedBinding().recyclerView
        // The listener is tied to the list's attach state so it follows attach and detach; if the
        // list is already attached, that event has passed, so the listener is added directly.
        val layoutListener = PageIndicatorUpdater(this)
        recyclerView.addOnAttachStateChangeListener(AttachStateListener(6, layoutListener))
        if (recyclerView.isAttachedToWindow) {
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
        val pillLongClick = FragmentLongClickListener(this, 0)
        requireBinding().topEndPillRow.setOnLongClickListener(pillLongClick)
        requireBinding().collapsePill.setOnLongClickListener(pillLongClick)
        // Receives the result delivered under "artwork_thumbs_pick" by a child fragment for the
        // lifetime of the view.
        childFragmentManager.setFragmentResultListener("artwork_thumbs_pick", viewLifecycleOwner, FragmentResultHandler(this, 0))

        // Snapshot mode keeps only the secondary action and a plain back button, hides the
        // composer and the more button, and skips every network-only setup below.
        if (isSnapshotMode()) {
            requireBinding().fabBarBinding.root.visibility = View.VISIBLE
            requireBinding().fabBarBinding.primaryAction.visibility = View.GONE
            requireBinding().fabBarBinding.primaryLabel.visibility = View.GONE
            requireBinding().fabBarBinding.secondaryAction.setOnClickListener(FragmentClickListener(this, 1))
            requireBinding().fabBarBinding.secondaryAction.setOnLongClickListener(FragmentLongClickListener(this, 1))
            requireOverlayBinding().applyPalette(palette)
            fetchSnapshot()
            requireBinding().composerRoot.visibility = View.GONE
            requireBinding().navMore.visibility = View.GONE
            requireBinding().toolbar.setNavigationOnClickListener(FragmentClickListener(this, 2))
            setupInsets()
            return
        }

        // The rest of the setup is for the network path only.
        readerHelper = ReaderHelper(viewLifecycleOwner, FragmentTask(13, this, null))
        val holder = UpscaleHolder(this, requireBinding().root)
        holder.bind(artworkId.toInt())
        snapshotHelper = holder
        val cachedIllust = ObjectStore.get(Illust::class.java, artworkId) as Illust?
        if (cachedIllust != null) {
            // When the cached illust has more than two pages, the list is edited before any
            // adapter exists.
            if (cachedIllust.pageCount() > 2) {
                feedController().edit(StaticActions(22))
            }
        }
        // Must be created before getOrCreateAdapter can build a network adapter, because that path
        // checks that this property is initialized.
        retryController = RetryController(
            viewLifecycleOwner,
            ReaderScopes.scopeOf(this),
            FragmentSupplier(this, 5),
            RetryCallbacks(6, this),
            FragmentAction(this, 1))
        requireBinding().pageStatusRetry.setOnClickListener(FragmentClickListener(this, 4))
        requireOverlayBinding().applyPalette(palette)
        // The extra action and its divider appear only when tag editing is enabled in settings.
        if (Shaft.sSettings.isTagEditEnabled()) {
            val fabBar = requireOverlayBinding().binding
            fabBar.extraDivider.visibility = View.VISIBLE
            fabBar.extraAction.visibility = View.VISIBLE
            ViewUtils.setOnClick(requireBinding().fabBarBinding.extraAction, FragmentHandler(this, 19))
            requireBinding().fabBarBinding.extraAction.setOnLongClickListener(FragmentLongClickListener(this, 2))
        }
        // These observers use the view lifecycle, so they stop when the view is destroyed and are
        // added again on the next onViewCreated.
        commentViewModel.loadState.observe(viewLifecycleOwner, FunctionObserver(9, FragmentHandler(this, 20)))
        commentViewModel.statusEvents.observe(viewLifecycleOwner, FunctionObserver(9, FragmentHandler(this, 21)))
        commentViewModel.pageList.observe(viewLifecycleOwner, FunctionObserver(9, FragmentHandler(this, 22)))
        requireBinding().toolbar.setNavigationOnClickListener(FragmentClickListener(this, 3))

        requireOverlayBinding().reorderFabViews()

        ViewUtils.setOnClick(requireBinding().fabBarBinding.primaryAction, FragmentHandler(this, 24))
        requireBinding().fabBarBinding.primaryAction.setOnLongClickListener(FragmentLongClickListener(this, 3))
        // The download-finished receiver is registered with LocalBroadcastManager, and the
        // observer added next is tied to the view lifecycle.
        val downloadReceiver = AppBroadcastReceiver(this, false, 10)
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            downloadReceiver,
            IntentFilter("ceui.lisa.fragments.NetListFragment DOWNLOAD_FINISH"))
        // 视图销毁时注销下载广播
        viewLifecycleOwner.lifecycle.addObserver(ReceiverCleanup(this, 3, downloadReceiver))
        ViewUtils.setOnClick(requireBinding().fabBarBinding.secondaryAction, FragmentHandler(this, 25))
        requireBinding().fabBarBinding.secondaryAction.setOnLongClickListener(FragmentLongClickListener(this, 4))
        ViewUtils.setOnClick(requireBinding().navMore, FragmentHandler(this, 26))

        setupInsets()

        // The composer is built after setupInsets and the action bar wiring, and its callbacks
        // reference this fragment, so onDestroyView drops it.
        val composer = CommentComposer(
            this,
            requireBinding().commentComposer,
            composerViewModel,
            requireBinding().composerRoot,
            feedBinding().recyclerView,
            palette,
            ComposerMode.ON_DEMAND_OVERLAY,
            ::applySentComment,
            ::onComposerStateChanged,
            FragmentHandler(this, 27),
            ::onComposerStateChanged,
        )
        commentPresenter = composer

        // Scroll events on the list go to a listener built with this fragment.
        feedBinding().recyclerView.addOnScrollListener(FeedScrollListener(6, this))

        val illustId = artworkId
        // Observes the bus entry for this artwork id for the lifetime of the view.
        ObjectBus.liveData(Illust::class, illustId)
            .observe(viewLifecycleOwner, FunctionObserver(9, FragmentAction(this, 3)))

        // Receives the "tag_edit_changed" result from a child fragment.
        childFragmentManager.setFragmentResultListener("tag_edit_changed", viewLifecycleOwner, FragmentResultHandler(this, 2))
    }

    /**
     * A cached snapshot sets the bookmark state at once, counting it as bookmarked if either the
     * record is starred or the illust is bookmarked; otherwise a load task for the id runs in the
     * view lifecycle scope.
     */
    fun fetchSnapshot() {
        val id = snapshotId() ?: return
        val snapshot = SnapshotCache.getSnapshot(id)
        if (snapshot != null) {
            requireOverlayBinding().setBookmarked(snapshot.record.isStarred() || snapshot.illust.isBookmarked())
            return
        }
        val applicationContext = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch(block = SnapshotLoadTask(this, applicationContext, id, null, 0))
    }
}
