package reader

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.b_2
import androidx.room.a0_2
import androidx.room.f0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reader.model.Chapter
import app.reader.model.ReaderItem
import app.reader.model.DownloadRepository
import app.reader.model.SpacerItem
import app.reader.model.TextSelection
import app.reader.page.PageRecyclerView
import app.reader.page.ReaderAdapter
import app.richtext.DownloadListener
import app.richtext.RichTextParser
import app.ui.state.PageFailure
import ceui.lisa.activities.ImageDetailActivity
import ceui.lisa.activities.Shaft
import ceui.pixiv.api.ApiClient
import ceui.pixiv.pshaft.R
import comic.ComicReaderSettings
import com.bumptech.glide.createTextStyle
import highlights.HighlightStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import novel.Novel
import readerdata.ReaderContent
import readerprefs.ReaderSettingChange
import settings.ReaderThemeState
import sheets.AnnotationsHost
import sheets.AnnotationsSheet
import sheets.ReaderAnnotation
import sheets.TocHost
import sheets.TocSheet
import toc.TocEntry
import util.ViewUtils

/**
 * The novel reader: a vertical list of the novel's items in [pageList]; [toc] holds its chapters
 * for the contents sheet. The novel is the argument "novel id" (Int or Long), "content" (a
 * [Novel]) or "novelKey" (its id as text); its text comes from the web API, parsed by
 * [RichTextParser].
 */
open class ReaderFragment : Fragment(), TocHost, AnnotationsHost {

    var toc: List<TocEntry> = emptyList()

    /** The novel's saved highlights ([HighlightStore]), which the annotations sheet lists. */
    override val annotations = MutableLiveData<List<ReaderAnnotation>>(emptyList())

    private var highlights: HighlightStore? = null

    private var items: List<ReaderItem> = emptyList()

    /** The novel text's images, by which androidx.room.a0_2 case 25 gives an image item its address. */
    private var images: ReaderContent? = null

    var pageList: RecyclerView? = null

    /** The theme button (top end): it switches the reader between the day and night themes (androidx.room.f0_2 case 13). */
    var menuPanel: ReaderMenuPanel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = PageRecyclerView(inflater.context)
        pageList = list
        val root = FrameLayout(inflater.context)
        root.addView(list)
        // The reader's buttons along the top, each a label.
        fun button(label: Int, gravity: Int, onClick: (View) -> Unit) = TextView(inflater.context).apply {
            setText(label)
            val pad = ViewUtils.dp(12)
            setPadding(pad, pad, pad, pad)
            setOnClickListener(onClick)
            root.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or gravity))
        }
        val themeButton = button(if (ReaderThemeState.usesDayTheme()) R.string.reader_btn_theme_day else R.string.reader_btn_theme_night, Gravity.END) {
            menuPanel?.let { f0_2(13, it)() }
        }
        menuPanel = ReaderMenuPanel(ReaderMenuPanel.Binding(root, themeButton))
        // The settings button (top start) opens the typography sheet.
        button(R.string.reader_btn_settings, Gravity.START) { ReaderSettingsSheet().show(childFragmentManager, "ReaderSettingsSheet") }
        // The highlights button (top centre) opens the annotations sheet: the highlights saved from this novel.
        button(R.string.reader_btn_highlights, Gravity.CENTER_HORIZONTAL) { AnnotationsSheet().show(childFragmentManager, AnnotationsSheet.TAG) }
        return root
    }

    /** The novel's id from the arguments: "novel id" (Int or Long), "content" (a [Novel]) or "novelKey"; null when none. */
    fun argumentNovelId(): Long? {
        val args = arguments ?: return null
        return (args.get("novel id") as? Number)?.toLong()
            ?: (args.getSerializable("content") as? Novel)?.id
            ?: args.getString("novelKey")?.toLongOrNull()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val novelId = argumentNovelId() ?: return
        val list = pageList as? PageRecyclerView ?: return
        highlights = HighlightStore(requireContext(), novelId)
        loadAnnotations()
        // A failed load is toasted (PageFailure) and the reader stays open.
        ReaderScopes.scopeOf(this).launch(PageFailure.toasts) {
            val items = withContext(Dispatchers.IO) {
                val text = ApiClient.api().getNovelText(novelId)
                images = text.content
                RichTextParser.parseSource(text)
            }
            this@ReaderFragment.items = items
            toc = items.withIndex().mapNotNull { (i, item) -> (item as? Chapter)?.let { TocEntry(i, it.title) } }
            show(list, items)
            // A theme change (the theme button) or a typography change (the settings sheet) shows
            // the text again in the new style, where it was.
            ComicReaderSettings.changes.observe(viewLifecycleOwner) { change ->
                if (change is ReaderSettingChange) {
                    val at = (list.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
                    show(list, items)
                    jumpTo(maxOf(at, 0), false)
                }
            }
        }
    }

    /** Shows [items] in [list] in the reader's kept style ([ReaderTypography]) and theme (day or night). */
    private fun show(list: PageRecyclerView, items: List<ReaderItem>) {
        val spec = ReaderTypography.spec()
        val style = createTextStyle(
            list.context,
            spec,
            // Colours (background, text, secondary, accent, link, selection, highlight, divider, title).
            if (ReaderThemeState.usesDayTheme()) k7.g_2(
                0xFFFFFFFF.toInt(), 0xFF222222.toInt(), 0xFF888888.toInt(), 0xFF3E8EF7.toInt(), 0xFF3E8EF7.toInt(),
                0x553E8EF7, 0x553E8EF7, 0x1F000000, 0xFF222222.toInt(),
            ) else k7.g_2(
                0xFF1E1E1E.toInt(), 0xFFDDDDDD.toInt(), 0xFF999999.toInt(), 0xFF6EA8FE.toInt(), 0xFF6EA8FE.toInt(),
                0x556EA8FE, 0x556EA8FE, 0x1FFFFFFF, 0xFFEEEEEE.toInt(),
            ),
        )
        val margin = style.horizontalMarginPx.toInt()
        list.setPadding(margin, style.verticalMargin, margin, style.verticalMargin)
        list.setBackgroundColor(style.backgroundColor)
        val width = list.resources.displayMetrics.widthPixels
        val adapter = ReaderAdapter(
            list,
            items,
            DownloadListener(
                style.bodyPaint, style.titlePaint, spec.c, style.firstLineIndent * style.bodyPaint.textSize,
                style.paragraphSpacing * style.lineHeightPx, style.titleTopGap, style.titleBottomGap,
                style.linkColor, style.highlightColor, style.secondaryColor, style.dividerColor,
            ),
            DownloadRepository(width, width - 2 * margin),
        ) { item -> images?.let { a0_2(25, it)(item) as String? } }
        list.pageData = adapter
        list.adapter = adapter
        // A jump button ([jump:N], "Go to page N") shows page N: page 1 starts the list, each
        // later page starts after a [newpage] (a SpacerItem).
        val pageStarts = listOf(0) + items.indices.filter { items[it] is SpacerItem }.map { it + 1 }
        list.onJumpTap = { page -> pageStarts.getOrNull(page - 1)?.let { jumpTo(it, false) } }
        // A tap on the text (not on an image or a jump button) opens the contents, the novel's
        // chapters; a picked chapter comes back as jumpTo (common.SwitchLambda case 4).
        list.onCenterTap = {
            if (childFragmentManager.findFragmentByTag(TocSheet.TAG) == null) TocSheet().show(childFragmentManager, TocSheet.TAG)
        }
        // A tapped image of the text opens full screen in the image viewer.
        list.onImageTap = { url ->
            startActivity(Intent(requireContext(), ImageDetailActivity::class.java).putStringArrayListExtra("pages", arrayListOf(url)))
        }
        // Selecting text offers "收藏到精华": the selection (its source offset and text) goes to the
        // novel's HighlightStore through b_2 case 8, which saves it on IO and toasts "已收藏到精华".
        var selection: TextSelection? = null
        list.onSelectionChanged = { start, end, text -> selection = TextSelection(start, end, text) }
        list.selectionMenuEntries = listOf(1 to "收藏到精华")
        list.onSelectionMenuAction = {
            val picked = selection
            val store = highlights
            if (picked != null && store != null) {
                val saved = ReaderAnnotation(picked.absoluteStart, picked.text, null, HIGHLIGHT_COLOR, System.currentTimeMillis())
                ReaderScopes.scopeOf(this@ReaderFragment).launch(block = b_2(store, arrayListOf(saved), null, 8) as suspend CoroutineScope.() -> Unit)
                    .invokeOnCompletion { loadAnnotations() }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageList = null
    }

    override fun tocEntries(): List<TocEntry> = toc

    /** Reads the novel's highlights into [annotations]. */
    private fun loadAnnotations() {
        val store = highlights ?: return
        ReaderScopes.scopeOf(this).launch {
            annotations.value = withContext(Dispatchers.IO) {
                store.all().mapNotNull { runCatching { Shaft.sGson.fromJson(it, ReaderAnnotation::class.java) }.getOrNull() }
            }
        }
    }

    /** Shows the item that holds the highlighted passage, and closes the sheet. */
    override fun openAnnotation(annotation: ReaderAnnotation) {
        val at = items.indexOfFirst { annotation.start < it.sourceEnd }
        if (at >= 0) jumpTo(at, false)
        (childFragmentManager.findFragmentByTag(AnnotationsSheet.TAG) as? AnnotationsSheet)?.dismiss()
    }

    override fun deleteAnnotation(annotation: ReaderAnnotation) {
        val store = highlights ?: return
        ReaderScopes.scopeOf(this).launch {
            withContext(Dispatchers.IO) { store.remove(Shaft.sGson.toJson(annotation)) }
            loadAnnotations()
        }
    }

    /** Shows the item at [position] at the top, scrolling there when [smooth], else at once. */
    fun jumpTo(position: Int, smooth: Boolean) {
        val list = pageList ?: return
        if (smooth) {
            list.smoothScrollToPosition(position)
        } else {
            val manager = list.layoutManager
            if (manager is LinearLayoutManager) {
                manager.scrollToPositionWithOffset(position, 0)
            } else {
                list.scrollToPosition(position)
            }
        }
    }

    companion object {
        /** The marker colour of a highlight in the annotations sheet. */
        const val HIGHLIGHT_COLOR = 0xFFFFD54F.toInt()
    }
}
