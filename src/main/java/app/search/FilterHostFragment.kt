/*
 * Keeps the search filters as one FilterQuery in the activity-scoped HostViewModel and shows them
 * as a column of tappable rows. A tapped row hands its action code to FilterRowAction. The pickers
 * it opens send their result through the child fragment manager, where onPicked or a dedicated
 * listener turns it into a copy of the query. Every change goes through update, which stores the
 * copy, publishes it as a SearchQuery with the activity's keyword, and rebuilds the rows. So the
 * rows and the published query follow each stored change while the view exists.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.emoji.DefaultStateViewModel
import app.feedback.OneShot
import app.solbetor.SettingsViewModel
import ceui.pixiv.pshaft.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/**
 * The search filter sheet: one row per filter, each run by [FilterRowAction] (its action code);
 * a row opens a picker whose choice (under the row's request key) changes [currentQuery]. Its
 * [viewModel], the activity's, holds the loaded search options and the search events the apply row
 * sends; the query goes to the activity's [SettingsViewModel] (novels under showEmpty, works under
 * showContent), which the search screen publishes on each event (SearchActionHandler).
 * "isNovel" (argument) picks the novel rows.
 */
class FilterHostFragment : BottomSheetDialogFragment() {

    /** The loaded search options, the search events and the sort choice of each kind. */
    class HostViewModel : ViewModel() {
        /**
         * Null until the search options are loaded; the genre and language picks read their
         * options from it.
         */
        val filterOptions = MutableLiveData<SearchOptionsResponse?>()
        val solbeTorEvent = MutableLiveData<OneShot>()
        val illustSearchEvent = MutableLiveData<OneShot>()
        val novelSortIndex = SortIndex()
        val illustSortIndex = SortIndex()
        /**
         * Starts as the default FilterQuery; since the model belongs to the activity, the filters
         * outlive a dismissed sheet.
         */
        internal val query = MutableLiveData(FilterQuery())
    }

    /** The picked sort's index. */
    class SortIndex {
        /**
         * Starts at 0, the first sort.
         */
        val index = MutableLiveData(0)
        fun select(ordinal: Int) {
            index.value = ordinal
        }
    }

    /** The filters of the sheet. */
    data class FilterQuery internal constructor(
        val sort: String = "popular_desc",
        val target: SearchMode = SearchMode.PartialMatchForTags,
        val contentType: IllustType = IllustType.IllustAndMangaAndUgoira,
        val keywordBookmark: BookmarkThreshold = BookmarkThreshold.None,
        internal val bookmarkRange: BookmarkRangeSpec? = null,
        val genreId: Int? = null,
        val lang: String? = null,
        val ratio: OrientationFilter? = null,
        val resolution: Int? = null,
        internal val bodyLength: BodyLengthSpec? = null,
        val ai: AiFilter = AiFilter.All,
        val r18: SafetyFilter = SafetyFilter.All,
        val isOriginal: Boolean = false,
        val isReplaceable: Boolean = false,
        val hideSeries: Boolean = false,
        val tool: String? = null,
        val durationBucket: SearchTarget? = null,
        val durationMin: String? = null,
        val durationMax: String? = null,
    ) : Serializable

    /**
     * Shared with the activity, so every sheet opened in it edits the same query.
     */
    private val model: HostViewModel by activityViewModels()

    /** The bookmark range presets that the bookmark row's labels were built from. */
    internal var bookmarkSpecs: List<BookmarkRangeSpec> = emptyList()
    /**
     * Picked directly by list index: row i is keywordBookmarks[i], with no leading empty row.
     */
    val keywordBookmarks: List<BookmarkThreshold> = BookmarkThreshold.values().toList()
    /**
     * The ratio and resolution picks use index i - 1, so row 0 clears that filter and row 1 is the
     * first entry here; the enum order is the list order.
     */
    val ratios: List<OrientationFilter> = OrientationFilter.values().toList()
    /** Smallest width and height, in pixels. */
    val resolutions: List<Int> = listOf(1000, 3000, 5000)
    /**
     * Together with wordRanges and readingTimeRanges, this is read by bodyLengthAt at fixed rows
     * 2–5, 8–11 and 14–17. For example, row 9 gives wordRanges[1] as a Word length, and the rows
     * in between give null.
     */
    val charRanges: List<CharLengthRange> = CharLengthRange.values().toList()
    val wordRanges: List<BookmarkRange3> = BookmarkRange3.values().toList()
    val readingTimeRanges: List<ReadingTimeRange> = ReadingTimeRange.values().toList()
    val contentTypes: List<IllustType> = IllustType.values().toList()

    fun viewModel(): HostViewModel = model
    /**
     * Falls back to a fresh default query when the model holds null.
     */
    fun currentQuery(): FilterQuery = model.query.value ?: FilterQuery()
    /**
     * Missing arguments mean the works rows.
     */
    fun isNovel(): Boolean = arguments?.getBoolean("isNovel") ?: false
    internal fun bookmarkRangeSpecs(): List<BookmarkRangeSpec> = BookmarkRangeSpec.presets
    /**
     * Works drop the two novel-only modes, so a target pick indexes this filtered list, not
     * SearchMode.values().
     */
    fun targets(): List<SearchMode> =
        if (isNovel()) SearchMode.values().toList() else SearchMode.values().filter { it != SearchMode.NovelText && it != SearchMode.NovelKeyword }
    /**
     * A sort pick index i maps into this order.
     */
    fun sortOptions(): List<String> = listOf("popular_preview", "date_desc", "date_asc", "popular_desc")

    /**
     * An open bound prints as empty: min 1000 with no max gives "1000–".
     */
    internal fun bookmarkRangeLabel(spec: BookmarkRangeSpec): String = "${spec.min ?: ""}–${spec.max ?: ""}"
    /**
     * A count of 0 or less prints "-".
     */
    fun keywordLabel(threshold: BookmarkThreshold): String = if (threshold.count > 0) "${threshold.count}users入り" else "-"
    fun ratioLabel(ratio: OrientationFilter): String = ratio.value
    fun resolutionLabel(px: Int): String = "≥ $px px"
    fun charLengthLabel(range: CharLengthRange): String = "${range.min ?: ""}–${range.max ?: ""}"
    fun wordLengthLabel(range: BookmarkRange3): String = "${range.min ?: ""}–${range.max ?: ""}"
    fun readingTimeLabel(range: ReadingTimeRange): String = "${range.min ?: ""}–${range.max ?: ""}"
    fun targetLabel(mode: SearchMode): String = mode.value
    fun sortLabel(sort: String): String = sort
    fun contentTypeLabel(type: IllustType): String = type.value

    /** Drops the genre choice (when no genre options are loaded). */
    fun clearGenre() {
        update { it.copy(genreId = null) }
    }

    /** Drops the language choice (when no language options are loaded). */
    fun clearLang() {
        update { it.copy(lang = null) }
    }

    /** Opens the list of [labels] titled [title] with [selected] checked; the pick comes back under [key]. */
    fun showPicker(key: String, title: String, labels: List<String>, selected: Int) {
        // Shown as a child, so its result reaches the listeners that onCreateView registers on
        // childFragmentManager.
        app.ui.dialog.AppHelpers.newListDialog(key, title, ArrayList(labels), selected, null, null)
            .show(childFragmentManager, key)
    }

    /**
     * The only path that writes the query; change receives the current query (the default when
     * unset) and returns its replacement.
     */
    private fun update(change: (FilterQuery) -> FilterQuery) {
        model.query.value = change(currentQuery())
        // This also publishes the query. While no view exists, refreshRows returns at once, so the
        // new query is stored but not published until a later refresh.
        refreshRows()
    }

    /**
     * Turns a list pick (index i under key) into a query change. For a bookmark list with 3
     * presets, i = 0 clears the range, 1–3 pick bookmarkSpecs[i - 1] and 4 opens Custom; a larger
     * i keeps the current range.
     */
    private fun onPicked(key: String, i: Int) {
        // The bookmark list's last row, Custom, asks the range (SearchDialogFragment).
        if (key == "v3_filter_bookmark" && i == bookmarkSpecs.size + 1) {
            // Custom skips update; the range arrives later under CUSTOM_BOOKMARK_KEY.
            SearchDialogFragment().apply { arguments = Bundle().apply { putString("requestKey", CUSTOM_BOOKMARK_KEY) } }
                .show(childFragmentManager, CUSTOM_BOOKMARK_KEY)
            return
        }
        // Read once before the change; while no options are loaded, the genre and language picks
        // set null.
        val opts = model.filterOptions.value
        // Keys not listed leave the query as it is, yet still publish and rebuild the rows.
        update { q ->
            when (key) {
                "v3_filter_bookmark" -> q.copy(bookmarkRange = bookmarkSpecs.getOrNull(i - 1) ?: q.bookmarkRange.takeIf { i > 0 })
                "v3_filter_keyword_bookmark" -> q.copy(keywordBookmark = keywordBookmarks[i])
                "v3_filter_genre" -> q.copy(genreId = opts?.novel?.genres?.options?.getOrNull(i - 1)?.id)
                "v3_filter_lang" -> q.copy(lang = (if (isNovel()) opts?.novel else opts?.illust)?.langs?.options?.getOrNull(i - 1)?.code)
                "v3_filter_ratio" -> q.copy(ratio = ratios.getOrNull(i - 1))
                "v3_filter_resolution" -> q.copy(resolution = resolutions.getOrNull(i - 1))
                "v3_filter_target" -> q.copy(target = targets()[i])
                "v3_filter_sort" -> q.copy(sort = sortOptions()[i])
                "v3_filter_content_type" -> q.copy(contentType = contentTypes[i])
                "v3_filter_body_length" -> q.copy(bodyLength = bodyLengthAt(i))
                else -> q
            }
        }
    }

    /** The body length at a row of the body length list (sections of char, word and time ranges). */
    private fun bodyLengthAt(i: Int): BodyLengthSpec? = when (i) {
        in 2..5 -> charRanges[i - 2].let { BodyLengthSpec(LengthUnit.Char, it.min, it.max) }
        in 8..11 -> wordRanges[i - 8].let { BodyLengthSpec(LengthUnit.Word, it.min, it.max) }
        in 14..17 -> readingTimeRanges[i - 14].let { BodyLengthSpec(LengthUnit.ReadingTime, it.min, it.max) }
        else -> null
    }

    /**
     * The row column of the live view; it is null outside onCreateView..onDestroyView, which turns
     * refreshRows into a no-op.
     */
    private var rows: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val list = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        rows = list
        // Each list picker returns its chosen index as "idx"; the listeners are tied to this
        // fragment's lifecycle.
        for (key in PICK_KEYS) {
            childFragmentManager.setFragmentResultListener(key, this) { k, b -> onPicked(k, b.getInt("idx")) }
        }
        // The date row's span (FilterDialog), or its Custom range asked in DateFilterFragment.
        childFragmentManager.setFragmentResultListener("v3_filter_duration", this) { _, b ->
            val patch = b.getSerializable("patch") as Patch
            // Custom range opens the date dialog prefilled with the current custom dates; its
            // answer comes back under DATE_RANGE_KEY.
            if (patch.openCustomRange) {
                val q = currentQuery()
                DateFilterFragment().apply {
                    arguments = Bundle().apply {
                        putString("requestKey", DATE_RANGE_KEY)
                        putString("startDate", q.durationMin)
                        putString("endDate", q.durationMax)
                    }
                }.show(childFragmentManager, DATE_RANGE_KEY)
            } else {
                // A span clears the custom dates, so a span and a custom range never stay set
                // together.
                update { it.copy(durationBucket = patch.bucket, durationMin = null, durationMax = null) }
            }
        }
        childFragmentManager.setFragmentResultListener(DATE_RANGE_KEY, this) { _, b ->
            val range = b.getSerializable("patch") as DateRangePatch
            // A custom range clears the span, for the same reason.
            update { it.copy(durationBucket = null, durationMin = range.startDate, durationMax = range.endDate) }
        }
        childFragmentManager.setFragmentResultListener(CUSTOM_BOOKMARK_KEY, this) { _, b ->
            val range = b.getSerializable("patch") as ProfileLoader
            // Both bounds empty means no bookmark range at all, not an open-ended one.
            update { it.copy(bookmarkRange = if (range.min == null && range.max == null) null else BookmarkRangeSpec(range.min, range.max)) }
        }
        // The other filters' dialog (SearchFilterDialog, the Tool row) hands back all its choices.
        childFragmentManager.setFragmentResultListener("v3_other_filter", this) { _, b ->
            val o = b.getSerializable("draft") as PatchOptions
            // The other filters' dialog sets all six fields at once; its groupBySeries choice is
            // stored as hideSeries.
            update { it.copy(ai = o.aiMode, r18 = o.r18Mode, isOriginal = o.isOriginalOnly, isReplaceable = o.isReplaceableOnly, tool = o.tool, hideSeries = o.groupBySeries) }
        }
        // Builds the first rows and publishes the query once the listeners are in place.
        refreshRows()
        return ScrollView(ctx).apply { addView(list) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the dead layout, so later updates only store the query.
        rows = null
    }

    /** The sheet's filters as the search query of the activity's keyword. */
    private fun publishQuery() {
        val activity = requireActivity()
        // The keyword comes from the activity's DefaultStateViewModel; an unset keyword becomes an
        // empty string.
        val keyword = ViewModelProvider(activity)[DefaultStateViewModel::class.java].query.value.orEmpty()
        val q = currentQuery()
        val query = SearchQuery(
            sortKey = q.sort, queryText = keyword, bookmarkRange = q.bookmarkRange, bookmarkThreshold = q.keywordBookmark,
            aiFilter = q.ai, safety = q.r18, orientation = q.ratio, illustType = q.contentType, bodyLength = q.bodyLength,
            mode = q.target, target = q.durationBucket, startDate = q.durationMin, endDate = q.durationMax,
        )
        // Setting value on this LiveData must happen on the main thread, which holds for every
        // caller here since each runs from a view callback or a fragment result.
        val settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
        (if (isNovel()) settings.showEmpty else settings.showContent).value = query
    }

    private fun refreshRows() {
        // With no view, both publishing and rebuilding are skipped.
        val list = rows ?: return
        publishQuery()
        // Rows are rebuilt from scratch on every change rather than updated in place.
        list.removeAllViews()
        val q = currentQuery()
        val novel = isNovel()
        // One row shows the title, plus ": value" when value is non-null; a tap runs
        // FilterRowAction with the row's action, and the padding is in pixels.
        fun row(title: Int, value: Any?, action: Int) {
            list.addView(TextView(list.context).apply {
                text = getString(title) + (value?.let { ": $it" } ?: "")
                setPadding(32, 24, 32, 24)
                setOnClickListener { FilterRowAction(this@FilterHostFragment, action).invoke(it) }
            })
        }
        row(R.string.search_filter_v3_row_sort, q.sort, 11)
        row(R.string.search_filter_v3_row_target, q.target.value, 10)
        // Content type, ratio and resolution rows appear only for works; genre, body length and
        // date rows appear only for novels.
        if (!novel) row(R.string.search_filter_v3_row_content_type, q.contentType.value, 12)
        row(R.string.search_filter_v3_row_keyword_bookmark, keywordLabel(q.keywordBookmark), 2)
        row(R.string.search_filter_v3_row_bookmark, q.bookmarkRange?.let(::bookmarkRangeLabel), 1)
        if (novel) row(R.string.search_filter_v3_row_genre, q.genreId, 3)
        row(R.string.search_filter_v3_row_lang, q.lang, 4)
        if (!novel) row(R.string.search_filter_v3_row_ratio, q.ratio?.value, 5)
        if (!novel) row(R.string.search_filter_v3_row_resolution, q.resolution?.let(::resolutionLabel), 6)
        if (novel) row(R.string.search_filter_v3_row_body_length, q.bodyLength?.let { "${it.min ?: ""}–${it.max ?: ""}" }, 7)
        row(R.string.search_filter_v3_row_tool, q.tool, 8)
        // Only the novels' web search takes dates (SearchParamsBuilder).
        val dates = if (q.durationMin != null || q.durationMax != null) "${q.durationMin ?: ""}–${q.durationMax ?: ""}" else null
        // Shows the span's name, else the custom range, else just the title.
        if (novel) row(R.string.search_filter_v3_row_date, q.durationBucket?.name ?: dates, 13)
        // Always the last row, labelled with the platform's OK string and run as action 9.
        list.addView(TextView(list.context).apply {
            text = getString(android.R.string.ok)
            setPadding(32, 24, 32, 24)
            setOnClickListener { FilterRowAction(this@FilterHostFragment, 9).invoke(it) }
        })
    }

    companion object {
        private const val CUSTOM_BOOKMARK_KEY = "v3_filter_bookmark_custom"
        private const val DATE_RANGE_KEY = "v3_filter_date_range"
        /**
         * Keys whose result is a plain list index under "idx", all routed to onPicked.
         */
        private val PICK_KEYS = listOf(
            "v3_filter_bookmark", "v3_filter_keyword_bookmark", "v3_filter_genre", "v3_filter_lang",
            "v3_filter_ratio", "v3_filter_resolution", "v3_filter_target", "v3_filter_sort",
            "v3_filter_content_type", "v3_filter_body_length",
        )
    }
}
