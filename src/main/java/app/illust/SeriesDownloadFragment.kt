/*
 * Shows one novel series as a feed list with a bottom bar that holds either a button that turns on
 * selection mode or a two-button bar (select all, download selected). The selection view model
 * holds the mode and the chosen ids. Its observers and a collector on the feed state call
 * syncSelectionState so every list item's flags match it. The download button stores a pending
 * action in an activity-scoped view model and opens the format dialog, and onFormatSelected
 * consumes that action to run a batch, whole-series or merged download.
 */
package app.illust

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionSender
import app.alert.AppDialog
import app.batch.SeriesBatchDownload
import app.color.ColorTools
import app.decoration.SpaceItemDecoration
import common.AppContext
import app.download.format.DownloadFormat
import app.download.format.DownloadFormatDialog
import app.download2.DownloadActionListener
import app.download2.DownloadActions
import app.export.NovelFileWriter
import util.ViewUtils.dp as dpToPx
import util.ViewUtils.setOnClick
import app.merge.mergeNovelSeriesFlow
import novels.NovelSeries
import app.network.base.FeedViewModel
import app.network.base.ListCell
import app.network.base.RefreshableFragment
import app.network.base.lazyFeedViewModel as feedViewModels
import novel.Novel
import app.novel.NovelActionListener
import app.novel.toggleNovelBookmark
import app.series.SeriesHeaderListener
import app.series.SeriesWatchlist
import app.terminal.CancelMode
import app.terminal.TerminalTaskSpec
import app.ui.loadStateCell
import app.ui.showTerminalDialog
import ceui.pixiv.pshaft.R
import app.databinding.ReadButtonBinding
import ceui.pixiv.widgets.ProgressImageButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class SeriesDownloadFragment : RefreshableFragment(R.layout.fragment_v3_feed_bottombar),
    ValueReceiver,
    DownloadActionListener,
    NovelActionListener,
    SeriesHeaderListener {

    /** 系列小说 ID */
    private val seriesId: Long by lazy { requireArguments().getLong("series_id") }

    /**
     * Feed view model backed by SeriesNovelsDataSource for this series; its state items are the
     * only source for currentSeries, allNovels and the selection sync below.
     */
    val selectionState: FeedViewModel<*> by feedViewModels(String::class.java, true) {
        SeriesNovelsDataSource(seriesId)
    }

    /**
     * Hands the feed view model to the base fragment, so refresh and list rendering run on the
     * same state this fragment reads.
     */
    override fun getViewModel() = selectionState

    /** 选择模式与已选作品 */
    @Suppress("UNCHECKED_CAST")
    val downloadViewModel: SeriesSelectionViewModel by viewModels(
        factoryProducer = ProducerLambda(this, 0, lazyOf(this)) as () -> ViewModelProvider.Factory,
    )

    /** 等待选择下载格式的操作 */
    private val actionViewModel: DownloadActionViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory { initializer { DownloadActionViewModel() } } },
    )

    /**
     * Both bars are set in onViewCreated and later switched by the selectionMode observer; reading
     * them before the view exists throws.
     */
    lateinit var bottomBarView: View
    lateinit var selectionBarView: LinearLayout
    lateinit var downloadSelectedButton: TextView
    lateinit var selectAllButton: TextView

    /**
     * Header, load state, series info, section, footer and novel cells; novel cells are keyed by
     * novel id, so a copied item with changed selection flags keeps its identity.
     */
    override fun createRenderers(): List<ListCell> = listOf(
        BindingCell(::SeriesHeaderHolder),
        loadStateCell(),
        ClickableBindingCell(::SeriesInfoHolder),
        BindingCell(::NovelSectionHolder),
        ClickableBindingCell(::NovelFooterHolder),
        // 参数按此顺序求值
        SeriesNovelCell(
            placeholder = ::NovelPlaceholderHolder,
            itemKey = { item: SeriesNovelItem -> item.novel.id },
            onBind = { holder: SeriesNovelHolder, item: SeriesNovelItem -> holder.bind(item) },
            create = ::SeriesNovelHolder,
        ),
    )

    /**
     * With clipToPadding off, rows scroll through the bottom padding that the insets listener adds
     * instead of being cut off above the bottom bar.
     */
    override fun setUpRecyclerView(view: RecyclerView) {
        view.clipToPadding = false
        view.addItemDecoration(SpaceItemDecoration(dpToPx(18), 2))
    }

    /**
     * Builds the two bottom bars into the same FrameLayout, then wires insets and observers; only
     * visibility decides which bar shows.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val density = resources.displayMetrics.density
        val recyclerView = binding.listView as RecyclerView
        val bottomBar = view.findViewById<FrameLayout>(R.id.bottom_bar)!!
        // 主题色调色板（批量下载按钮）
        val context = requireContext()
        // resolveAttribute with resolveRefs true follows references, so data holds the final color
        // value of colorPrimary.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
        val primaryColor = typedValue.data
        // Night mode is read from the configuration's uiMode mask, not from the theme colors.
        val isDark = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ColorTools.withAlpha(primaryColor, 0.08f)
        ColorTools.withAlpha(primaryColor, 0.1f)
        ColorTools.withAlpha(primaryColor, 0.15f)
        ColorTools.withAlpha(primaryColor, 0.2f)
        ColorTools.withAlpha(primaryColor, 0.3f)
        ColorTools.withAlpha(primaryColor, 0.5f)
        ColorTools.withAlpha(primaryColor, 0.6f)
        // Surface tint: in dark mode the primary is desaturated and darkened, in light mode
        // desaturated less and lightened to a pale fill.
        val surfaceColor = if (isDark) {
            ColorTools.darkenTo(ColorTools.withSaturation(primaryColor, 0.16f), 0.135f)
        } else {
            ColorTools.lightenTo(ColorTools.withSaturation(primaryColor, 0.5f), 0.96f)
        }
        if (isDark) {
            ColorTools.withAlpha(ColorTools.lighten(primaryColor, 0.6f), 0.12f)
        } else {
            ColorTools.withAlpha(ColorTools.darken(primaryColor, 0.4f), 0.12f)
        }
        ColorTools.ensureContrast(
            if (isDark) ColorTools.lighten(primaryColor, 0.6f) else ColorTools.darken(primaryColor, 0.4f),
            surfaceColor,
            isDark
        )
        if (isDark) {
            ColorTools.withAlpha(ColorTools.lighten(primaryColor, 0.72f), 0.9f)
        } else {
            ColorTools.withAlpha(ColorTools.darken(primaryColor, 0.35f), 0.9f)
        }
        if (isDark) {
            ColorTools.lighten(primaryColor, 0.7f)
        } else {
            ColorTools.darken(primaryColor, 0.38f)
        }
        if (isDark) {
            ColorTools.withAlpha(ColorTools.lighten(primaryColor, 0.68f), 0.7f)
        } else {
            ColorTools.withAlpha(ColorTools.darken(primaryColor, 0.35f), 0.7f)
        }
        if (!isDark) {
            ColorTools.darken(primaryColor, 0.3f)
        }
        ColorTools.rotateHue(primaryColor, 40f)
        if (!isDark) {
            ColorTools.ensureContrast(
                ColorTools.darkenTo(ColorTools.withSaturation(primaryColor, 0.4f), 0.45f),
                surfaceColor,
                false
            )
        }
        if (!(ColorUtils.calculateLuminance(primaryColor) < 0.5)) {
            ColorTools.darken(primaryColor, 0.25f)
        }
        // === 1. 批量下载按钮 ===
        val buttonBinding = c1.d_2.c<ReadButtonBinding>(R.layout.item_big_read_button, layoutInflater, null, false)
        // The inflated button root is what gets added to the bottom bar and later hidden.
        val buttonRoot = buttonBinding.root
        buttonBinding.headerText.apply {
            text = getString(R.string.series_download_action)
            // A 28dp corner radius in pixels; at density 2.0 this is 56px, which rounds the ends
            // of the button into a pill.
            val r = resources.displayMetrics.density * 28f
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = r
                setColor(primaryColor)
            }
            // Tapping only turns on selection mode; the download itself starts from the selection
            // bar.
            setOnClick(this) {
                downloadViewModel.setSelectionMode(true)
            }
        }
        bottomBar.addView(buttonRoot)
        // Kept so the selectionMode observer can hide this button while selecting.
        bottomBarView = buttonRoot
        // 主题色调色板（多选操作栏）
        val barContext = requireContext()
        val barTypedValue = TypedValue()
        barContext.theme.resolveAttribute(R.attr.colorPrimary, barTypedValue, true)
        val barPrimaryColor = barTypedValue.data
        val barIsDark = (barContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ColorTools.withAlpha(barPrimaryColor, 0.08f)
        ColorTools.withAlpha(barPrimaryColor, 0.1f)
        ColorTools.withAlpha(barPrimaryColor, 0.15f)
        ColorTools.withAlpha(barPrimaryColor, 0.2f)
        ColorTools.withAlpha(barPrimaryColor, 0.3f)
        ColorTools.withAlpha(barPrimaryColor, 0.5f)
        ColorTools.withAlpha(barPrimaryColor, 0.6f)
        val barSurfaceColor = if (barIsDark) {
            ColorTools.darkenTo(ColorTools.withSaturation(barPrimaryColor, 0.16f), 0.135f)
        } else {
            ColorTools.lightenTo(ColorTools.withSaturation(barPrimaryColor, 0.5f), 0.96f)
        }
        // Outline for the select-all button: a 12% alpha tint, lighter than primary in dark mode
        // and darker in light mode.
        val strokeColor = if (barIsDark) {
            ColorTools.withAlpha(ColorTools.lighten(barPrimaryColor, 0.6f), 0.12f)
        } else {
            ColorTools.withAlpha(ColorTools.darken(barPrimaryColor, 0.4f), 0.12f)
        }
        // Select-all text color, pushed by ensureContrast to stay readable on barSurfaceColor,
        // which is that button's fill.
        val textColor = ColorTools.ensureContrast(
            if (barIsDark) ColorTools.lighten(barPrimaryColor, 0.6f) else ColorTools.darken(barPrimaryColor, 0.4f),
            barSurfaceColor,
            barIsDark
        )
        if (barIsDark) {
            ColorTools.withAlpha(ColorTools.lighten(barPrimaryColor, 0.72f), 0.9f)
        } else {
            ColorTools.withAlpha(ColorTools.darken(barPrimaryColor, 0.35f), 0.9f)
        }
        if (barIsDark) {
            ColorTools.lighten(barPrimaryColor, 0.7f)
        } else {
            ColorTools.darken(barPrimaryColor, 0.38f)
        }
        if (barIsDark) {
            ColorTools.withAlpha(ColorTools.lighten(barPrimaryColor, 0.68f), 0.7f)
        } else {
            ColorTools.withAlpha(ColorTools.darken(barPrimaryColor, 0.35f), 0.7f)
        }
        if (!barIsDark) {
            ColorTools.darken(barPrimaryColor, 0.3f)
        }
        ColorTools.rotateHue(barPrimaryColor, 40f)
        if (!barIsDark) {
            ColorTools.ensureContrast(
                ColorTools.darkenTo(ColorTools.withSaturation(barPrimaryColor, 0.4f), 0.45f),
                barSurfaceColor,
                false
            )
        }
        if (!(ColorUtils.calculateLuminance(barPrimaryColor) < 0.5)) {
            ColorTools.darken(barPrimaryColor, 0.25f)
        }
        // === 2. 底部多选操作栏（选择全部 + 下载选中） ===
        selectionBarView = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            // Side margin 20dp, vertical margin 12dp, height 48dp; at density 3.0 these are 60px,
            // 36px and 144px.
            val margin = (20 * density).toInt()
            val marginVertical = (12 * density).toInt()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (48 * density).toInt()
            ).apply {
                setMargins(margin, marginVertical, margin, marginVertical)
            }
            // Hidden at first; shown only when the selectionMode observer sees true.
            visibility = View.GONE
            val radius = 28 * density
            // 1dp truncated to an int; at density 0.75 it becomes 0 and the stroke is skipped by
            // the check below.
            val strokeWidth = (1 * density).toInt()
            // 选择全部按钮
            selectAllButton = TextView(requireContext()).apply {
                text = getString(R.string.select_all)
                setTextColor(textColor)
                textSize = 15f
                gravity = Gravity.CENTER
                setTypeface(typeface, Typeface.BOLD)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = radius
                    setColor(barSurfaceColor)
                    if (strokeWidth > 0) {
                        setStroke(strokeWidth, strokeColor)
                    }
                }
                // Weights 1 and 1.4 split the row, giving select-all about 42% and download about
                // 58% of the width, less the 10dp gap.
                layoutParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1f
                ).apply {
                    marginEnd = (10 * density).toInt()
                }
                setOnClick(this) {
                    // Passes only the ids of items currently loaded in the list.
                    downloadViewModel.toggleSelectAll(allNovelIds())
                }
            }
            // 下载选中按钮
            downloadSelectedButton = TextView(requireContext()).apply {
                // Starts at 0; the selectedIds observer rewrites it with the real count.
                text = getString(R.string.download_selected_count, 0)
                setTextColor(Color.WHITE)
                textSize = 15f
                gravity = Gravity.CENTER
                setTypeface(typeface, Typeface.BOLD)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = radius
                    setColor(barPrimaryColor)
                }
                elevation = 4 * density
                layoutParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1.4f
                )
                setOnClick(this) {
                    // Does nothing while no loaded item is selected; the pending action is stored
                    // before the dialog opens so onFormatSelected knows what to run.
                    if (getPendingItems().isNotEmpty()) {
                        actionViewModel.pendingAction = SeriesDownloadAction.SELECTED
                        DownloadFormatDialog.show(this@SeriesDownloadFragment)
                    }
                }
            }
            addView(selectAllButton)
            addView(downloadSelectedButton)
        }
        bottomBar.addView(selectionBarView)
        // 列表底部留出导航栏与底栏的空间
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // Bottom padding is the system bar inset plus 72dp for the bottom bar; an inset of
            // 48px at density 2.0 gives 192px.
            recyclerView.updatePadding(bottom = bottomInset + (72 * density).toInt())
            insets
        }
        // Asks for a fresh insets pass so the listener runs even if insets were already
        // dispatched.
        ViewCompat.requestApplyInsets(view)
        // 选择模式变化 → 切换底栏
        downloadViewModel.selectionMode.observe(viewLifecycleOwner) { selecting ->
            val enabled = selecting == true
            bottomBarView.visibility = if (enabled) View.GONE else View.VISIBLE
            selectionBarView.visibility = if (enabled) View.VISIBLE else View.GONE
            syncSelectionState()
        }
        // 已选作品变化 → 更新按钮文字
        downloadViewModel.selectedIds.observe(viewLifecycleOwner) { ids ->
            downloadSelectedButton.text = getString(R.string.download_selected_count, ids.size)
            syncSelectionState()
        }
        // Each new feed state, such as a refresh or another page, gets its items re-flagged; the
        // job is tied to the view lifecycle and stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            selectionState.state.collect { syncSelectionState() }
        }
    }

    // ==================== 选择状态同步 ====================

    /** 列表项的选择模式或勾选状态与 ViewModel 不一致时更新列表 */
    fun syncSelectionState() {
        // Null values fall back to not selecting and an empty set.
        val selecting = downloadViewModel.selectionMode.value == true
        val selectedIds = downloadViewModel.selectedIds.value ?: emptySet()
        val items = selectionState.state.value.items
            .filterIsInstance<SeriesNovelItem>()
        // Items are rewritten only if at least one differs, so once all items match, a later state
        // emission calls this again and changes nothing.
        if (items.any { it.selectionMode != selecting || it.selected != (it.novel.id in selectedIds) }) {
            selectionState.updateItems(SeriesNovelItem::class.java) { item: SeriesNovelItem ->
                item.copy(selectionMode = selecting, selected = item.novel.id in selectedIds)
            }
        }
    }

    // ==================== ValueReceiver（下载格式选择结果） ====================

    override fun onFormatSelected(format: DownloadFormat, selectedContent: String?) {
        // The action is read and cleared before dispatch, so a second format result, or one with
        // no pending action in the activity-scoped model, does nothing.
        val action = actionViewModel.pendingAction
        actionViewModel.pendingAction = null // 消费后清空
        when (action) {
            null -> Unit

            SeriesDownloadAction.SELECTED -> {
                // The selection is read again when the format arrives, so changes made while the
                // dialog was open count.
                val selected = getPendingItems()
                // Duplicates by id are dropped, keeping the first, before positions are numbered.
                val novels = allNovels().distinctBy { it.id }
                if (selected.isNotEmpty()) {
                    runBatchDownload(selected, novels, format)
                }
            }

            // Whole-series download uses the current feed items through startSeriesDownload.
            SeriesDownloadAction.ALL -> startSeriesDownload(format)

            // Merges without a completion callback, so selection mode is left unchanged.
            SeriesDownloadAction.MERGE -> runMergeDownload(format, false)
        }
    }

    // ==================== 作品列表 ====================

    /** 列表中的系列信息 */
    fun currentSeries(): NovelSeries? =
        selectionState.state.value.items
            .filterIsInstance<SeriesHeaderItem>()
            .firstOrNull()
            ?.series

    /** 列表中的全部作品 */
    fun allNovels(): List<Novel> =
        selectionState.state.value.items
            .filterIsInstance<SeriesNovelItem>()
            .map { it.novel }

    /** 全部作品的 id */
    fun allNovelIds(): List<Long> = allNovels().map { it.id }

    /** 已勾选的作品；未勾选时为空列表 */
    fun getPendingItems(): List<Novel> {
        // A null or empty selection returns an empty list without scanning the items.
        val selectedIds = downloadViewModel.selectedIds.value ?: emptySet()
        if (selectedIds.isEmpty()) return emptyList()
        // The result follows list order, not the order of selection; a selected id no longer in
        // the list is dropped.
        return allNovels().filter { it.id in selectedIds }
    }

    // ==================== 系列小说下载 ====================

    /** 下载整个系列小说 */
    fun startSeriesDownload(format: DownloadFormat) {
        val activity = requireActivity()
        val title = "下载系列小说全部作品-$seriesId"
        // Novels are given as a lambda, so the list is read from the feed state when
        // SeriesBatchDownload invokes it, not now.
        SeriesBatchDownload(this, format, activity, title) { allNovels() }
    }

    /** 下载选中的作品，序号按作品在系列中的位置 */
    fun runBatchDownload(selected: List<Novel>, novels: List<Novel>, format: DownloadFormat) {
        val activity = requireActivity()
        val onFinished: (List<String>) -> Unit = { showBatchResult(it) }
        // Positions come from the deduplicated list, so each selected novel keeps its series
        // number.
        val positions = buildPositionMap(novels)
        // Total defaults to the loaded count and is replaced by the series novelCount when that is
        // positive; with 20 loaded and novelCount 35 it is 35, with novelCount 0 it stays 20.
        var total = novels.size
        val series = currentSeries()
        if (series != null) {
            val count = series.novelCount
            val knownCount: Int? = if (count <= 0) null else count
            if (knownCount != null) {
                total = knownCount
            }
        }
        androidx.lifecycle.c_2(activity, selected, format, onFinished, positions, total, 8)
    }

    /** 批量下载结束：全部成功时提示并退出选择模式，有失败时弹窗列出 */
    fun showBatchResult(failed: List<String>) {
        // The result can arrive after the fragment is detached; returning early avoids getString
        // and requireContext on a detached fragment.
        if (!isAdded) return
        if (failed.isEmpty()) {
            AppContext.showToast(getString(R.string.batch_download_all_ok))
            // Only a run with no failures leaves selection mode; with failures the selection is
            // kept.
            downloadViewModel.setSelectionMode(false)
            return
        }
        // One bulleted line per failed entry; ["a", "b"] becomes "• a" and "• b" on two lines.
        val failedListText = failed.joinToString("\n") { "\u2022 $it" }
        val dialog = AppDialog(requireContext(), 0)
        dialog.title = getString(R.string.batch_download_some_failed, failed.size)
        dialog.message = failedListText
        dialog.addButton(android.R.string.ok, 1) { it.dismiss() }
        dialog.show()
    }

    // ==================== 合并下载（系列） ====================

    /** 将系列全部作品合并为一个文件 */
    fun runMergeDownload(format: DownloadFormat, notifyWhenDone: Boolean) {
        // Merging needs the header item to be loaded; without it a toast is shown and nothing
        // starts.
        val series = currentSeries()
        if (series == null) {
            AppContext.showToast(getString(R.string.merge_download_failed_empty))
            return
        }
        val novels = allNovels().distinctBy { it.id }
        // The same flag goes into the merge flow and is set by the spec's cancel lambda, which is
        // how a stop request reaches the flow.
        val cancelled = AtomicBoolean(false)
        val context = requireContext()
        val writer = NovelFileWriter(context, 1)
        // A completion callback exists only when notifyWhenDone is true, and it leaves selection
        // mode.
        val onDone: (suspend () -> Unit)? = if (notifyWhenDone) {
            { downloadViewModel.setSelectionMode(false) }
        } else {
            null
        }
        // flowOn moves the upstream merge work to the IO dispatcher; the collecting side is left
        // to showTerminalDialog.
        val progress = mergeNovelSeriesFlow(series, format, writer, novels, cancelled, notifyWhenDone, onDone)
            .flowOn(Dispatchers.IO)
        // The backslash keeps the dollar sign literal; for a format key K the line reads "$
        // merge-novel-series --format=K --stream --verbose".
        val command = "\$ merge-novel-series --format=" + format.key + " --stream --verbose"
        val spec = TerminalTaskSpec(
            "merge-novel-series", command, false, "chapters", "ch", "merged", "kept",
            R.string.merge_novel_dialog_close_hint, R.string.merge_novel_dialog_canceled,
            R.string.merge_novel_dialog_stop_requested, R.string.merge_novel_dialog_done_title,
            R.string.merge_novel_dialog_done_total, R.string.merge_novel_dialog_done_pages, emptyList(),
            R.string.merge_novel_dialog_failed_title, R.string.merge_novel_dialog_failed_message,
            R.string.merge_novel_dialog_failed_partial, CancelMode.COOPERATIVE, true
        ) { cancelled.set(true) }
        val fragmentManager = requireActivity().supportFragmentManager
        // The dialog goes on the activity's fragment manager rather than this fragment's child
        // manager.
        fragmentManager.showTerminalDialog(progress, spec)
    }

    // ==================== 列表项操作 ====================

    override fun onClickLike(progressView: ProgressImageButton) {
        // Does nothing until the series header is in the list.
        val series = currentSeries() ?: return
        // Loading starts before the launch; the toggle runs in the view lifecycle scope and is
        // cancelled if the view is destroyed.
        progressView.startLoading()
        viewLifecycleOwner.lifecycleScope.launch {
            SeriesWatchlist.toggle(series, progressView)
        }
    }

    override fun onNovelBookmarkClick(sender: ActionSender, novelId: Long) {
        // The bookmark toggle for this novel id runs through DownloadActions.performAction with
        // the sender that raised it.
        DownloadActions.performAction(this, sender) { toggleNovelBookmark(novelId) }
    }

    override fun receive(id: Long?) {
        // A null id returns without opening anything.
        DownloadActions.openNovel(this, id ?: return)
    }

    /**
     * Title and cover clicks both open the same novel page.
     */
    override fun onNovelClick(id: Long) {
        DownloadActions.openNovel(this, id)
    }

    override fun onNovelCoverClick(id: Long) {
        DownloadActions.openNovel(this, id)
    }

    /**
     * Opens the author's user page for the given id.
     */
    override fun onAuthorClick(id: Long) {
        DownloadActions.openUser(this, id)
    }

    /**
     * buildPositionMap numbers by list index from 1: ids [11, 7, 42] give {11→1, 7→2, 42→3}; if an
     * id appears twice, associate keeps the later position, which is why callers deduplicate
     * first.
     */
    companion object {
        /** 作品 id → 在列表中的序号（从 1 开始） */
        @JvmStatic
        fun buildPositionMap(novels: List<Novel>): Map<Long, Int> =
            novels.withIndex().associate { (index, novel) -> novel.id to index + 1 }
    }
}
