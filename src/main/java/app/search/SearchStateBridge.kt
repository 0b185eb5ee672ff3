/*
 * Converts a SearchQuery to and from the LiveData fields of a DefaultStateViewModel. publish
 * writes each query field into its own LiveData, turning enums into stored values or names.
 * buildQuery reads them back, matches each stored value to an enum entry, and falls back to the
 * feed settings or fixed defaults when nothing matches. On the way back it drops fields that do
 * not apply to the chosen novel or illust mode. The object also holds a set whose entries are
 * weakly referenced.
 */
package app.search

import app.ai.upscale.CommonHelpers
import app.emoji.DefaultStateViewModel
import app.settings.AppSettingsSupplier
import java.util.Collections
import java.util.WeakHashMap

object SearchStateBridge {

    /**
     * 検索条件[SearchQuery]の各項目をViewModelの各LiveDataへ書き込む。
     */
    @JvmStatic
    fun publish(query: SearchQuery, viewModel: DefaultStateViewModel) {
        val queryLD = viewModel.query
        val onlyEndLD = viewModel.endDate
        val onlyStartLD = viewModel.startDate
        val searchTarget = query.target
        val bookmarkRange = query.bookmarkRange
        val bookmarkRange2 = query.bookmarkRange2
        val bodyLength = query.bodyLength
        queryLD.value = query.queryText
        viewModel.searchMode.value = query.mode.value
        val users = query.bookmarkThreshold.count
        // A count of 0 or less leaves the text empty. A count of 1000 becomes "1000users入り", which
        // buildQuery parses back to 1000.
        viewModel.thresholdText.value = if (users > 0) "${users}users入り" else ""
        viewModel.bookmarkMin.value = bookmarkRange?.min
        viewModel.bookmarkMax.value = bookmarkRange?.max
        viewModel.tagFilter.value = query.tagFilter
        viewModel.pageLimit.value = query.pageLimit
        viewModel.dateFilter.value = query.dateFilter
        viewModel.target.value = query.target?.name
        // When a target is set, both date LiveData are cleared. Custom start and end dates are
        // published only when target is null.
        if (searchTarget != null) {
            onlyStartLD.value = null
            onlyEndLD.value = null
        } else {
            onlyStartLD.value = query.startDate
            onlyEndLD.value = query.endDate
        }

        // Safety is stored as 0, 1 or 2. buildQuery maps these back and treats any other value as
        // All.
        val safety = when (query.safety){
            SafetyFilter.All ->0
            SafetyFilter.SafeOnly -> 1
            SafetyFilter.R18Only -> 2
        }
        viewModel.safety.value = safety
        // Only OnlyAi is stored as true. Any other AI filter becomes false, and buildQuery then
        // uses the feed default.
        viewModel.onlyAi.value = query.aiFilter == AiFilter.OnlyAi
        viewModel.searchTags.value = query.searchTags
        viewModel.searchTitle.value = query.searchTitle
        viewModel.searchCaption.value = query.searchCaption
        viewModel.orientation.value = query.orientation?.value
        // The broadest illust type is published as null, which buildQuery turns back into
        // IllustAndMangaAndUgoira.
        viewModel.illustType.value =
            if (query.illustType == IllustType.IllustAndMangaAndUgoira) null else query.illustType.value
        viewModel.minBookmarks.value = bookmarkRange2?.minBookmarks
        viewModel.maxBookmarks.value = bookmarkRange2?.maxBookmarks
        viewModel.minViews.value = bookmarkRange2?.minViews
        viewModel.maxViews.value = bookmarkRange2?.maxViews
        // Only the min/max pair for the body length's unit gets values, and the other two pairs
        // are cleared. A null body length clears all six.
        val isChar = bodyLength?.unit == LengthUnit.Char
        val isWord = bodyLength?.unit == LengthUnit.Word
        val isRt = bodyLength?.unit == LengthUnit.ReadingTime
        viewModel.minChars.value = if (isChar) bodyLength?.min else null
        viewModel.maxChars.value = if (isChar) bodyLength?.max else null
        viewModel.minWords.value = if (isWord) bodyLength?.min else null
        viewModel.maxWords.value = if (isWord) bodyLength?.max else null
        viewModel.minReadingTime.value = if (isRt) bodyLength?.min else null
        viewModel.maxReadingTime.value = if (isRt) bodyLength?.max else null
    }

    /**
     * isNovel decides which mode-specific fields survive, and unset values fall back to the feed
     * settings built for that mode.
     */
    fun buildQuery(viewModel: DefaultStateViewModel,isNovel: Boolean):SearchQuery{
        val defaultSettings = AppSettingsSupplier.buildFeedSettings(isNovel)
        val threshold = defaultSettings.bookmarkThreshold
        var query =
            viewModel.query.value ?: defaultSettings.queryText
        if (isNovel) {
            // Novel query text is normalized, and the result must be non-null or the !! throws.
            query = CommonHelpers.normalizeQuery(query)!!
        }
        // A null or unknown stored mode falls back to PartialMatchForTags.
        val searchMode = SearchMode.values()
            .find { it.value == viewModel.searchMode.value }
            ?: SearchMode.PartialMatchForTags
        // Zero or negative bounds count as unset. The range is built only if a bound remains, so
        // min 0 and max 500 gives BookmarkRangeSpec(null, 500).
        val bookmarkMin = viewModel.bookmarkMin.value?.takeIf { it > 0 }
        val bookmarkMax = viewModel.bookmarkMax.value?.takeIf { it > 0 }
        val bookmarkRange =
            if (bookmarkMin == null && bookmarkMax == null) null else BookmarkRangeSpec(bookmarkMin, bookmarkMax)

        // 「NNNusers入り」の表記から最初の数値部分を取り出す
        val threshold1 =
            viewModel.thresholdText.value?.takeIf { it.isNotEmpty() }?.let { Regex("\\d+").find(it)?.value }?.toIntOrNull()?: 0
        // A parsed count with no matching BookmarkThreshold entry falls back to the feed default.
        // So does 0, which comes from empty text or text without digits.
        val threshold2 = if (threshold1 > 0){
            BookmarkThreshold.values().find { it.count == threshold1 }?:threshold
        }else{
            threshold
        }
        val safetyFilter = when (viewModel.safety.value) {
            0 -> SafetyFilter.All
            1 -> SafetyFilter.SafeOnly
            2 -> SafetyFilter.R18Only
            else -> SafetyFilter.All
        }
        // Orientation and illust type apply only to illusts. An unmatched or null illust type
        // becomes IllustAndMangaAndUgoira, and so does every novel query.
        val orientation = if (!isNovel) {
            (OrientationFilter.values()
                .find { it.value == viewModel.orientation.value })
        } else {
            null
        }
        var illustType =
            if (!isNovel) {
                (IllustType.values()
                    .find { it.value == viewModel.illustType.value })
            } else {
                null
            }
        if (illustType == null ){
            illustType = IllustType.IllustAndMangaAndUgoira
        }
        val minBookmarks = viewModel.minBookmarks.value
        val maxBookmarks = viewModel.maxBookmarks.value
        val minViews = viewModel.minViews.value
        val maxViews = viewModel.maxViews.value
        // All four bookmark and view bounds must equal an entry's values exactly. Any mismatch,
        // and every novel query, yields null.
        val bookmarkRange2 = if (!isNovel) {
            BookmarkRange2.values().find { range ->
                range.minBookmarks == minBookmarks && range.maxBookmarks == maxBookmarks &&
                        range.minViews == minViews && range.maxViews == maxViews
            }
        } else {
            null
        }
        val minChars = viewModel.minChars.value
        val maxChars = viewModel.maxChars.value
        val minWords = viewModel.minWords.value
        val maxWords = viewModel.maxWords.value
        val minRt = viewModel.minReadingTime.value
        val maxRt = viewModel.maxReadingTime.value
        // The first unit with any bound set wins, checked in the order chars, words, reading time.
        // For example, minWords 1000 with no char bounds gives a Word spec.
        val bodyLength = if (isNovel) {
            when {
                minChars != null || maxChars != null -> BodyLengthSpec(
                    unit = LengthUnit.Char,
                    min = minChars,
                    max = maxChars,
                )

                minWords != null || maxWords != null -> BodyLengthSpec(
                    unit = LengthUnit.Word,
                    min = minWords,
                    max = maxWords,
                )

                minRt != null || maxRt != null -> BodyLengthSpec(
                    unit = LengthUnit.ReadingTime,
                    min = minRt,
                    max = maxRt,
                )

                else -> null
            }
        } else {
            null
        }
        // The tag filter is dropped for novels, and the page limit for illusts.
        val tagFilter = if (isNovel) null else viewModel.tagFilter.value
        val pageLimit = if (isNovel){
            viewModel.pageLimit.value
        }else{
            null
        }
        val dateFilter = viewModel.dateFilter.value
        // The stored name is matched against SearchTarget entry names, and unknown names give
        // null.
        val target = viewModel.target.value?.let { name ->
            SearchTarget.values().find { it.name == name }
        }
        // A false or null flag uses the feed default AI filter.
        val aiFilter =
            if (viewModel.onlyAi.value == true) AiFilter.OnlyAi else defaultSettings.aiFilter
        // The three search-scope flags apply only to novels and default to false.
        val searchTags =
            if (isNovel) viewModel.searchTags.value ?: false else false
        val searchTitle =
            if (isNovel) viewModel.searchTitle.value ?: false else false
        val searchCaption =
            if (isNovel) viewModel.searchCaption.value ?: false else false
        // Start and end dates are read as stored, so they stay null after publish with a target
        // set.
        return SearchQuery(
            queryText = query,
            mode = searchMode,
            bookmarkRange = bookmarkRange,
            bookmarkThreshold = threshold2,
            tagFilter = tagFilter,
            pageLimit = pageLimit,
            dateFilter = dateFilter,
            target = target,
            startDate = viewModel.startDate.value,
            endDate = viewModel.endDate.value,
            aiFilter = aiFilter,
            safety = safetyFilter,
            orientation = orientation,
            bookmarkRange2 = bookmarkRange2,
            illustType = illustType,
            bodyLength = bodyLength,
            searchTags = searchTags,
            searchTitle = searchTitle,
            searchCaption = searchCaption,
        )
    }

    // 要素を弱参照で保持する集合
    val observers: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
}
