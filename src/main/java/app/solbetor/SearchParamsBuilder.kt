package app.solbetor

import app.emoji.DefaultStateViewModel
import app.search.SafetyFilter
import ceui.lisa.activities.Shaft

/** Reads the search screen's conditions from its view model into the web search's parameters. */
internal object SearchParamsBuilder {

    /**
     * The query text, trimmed; the sort of the settings; safety 0, 1, 2 as all, safe, r18; the
     * search mode as the web's s_mode; the bookmark bounds (else the "NNNusers入り" threshold as
     * a lower bound); only the length unit that is set is sent.
     */
    @JvmStatic
    fun build(vm: DefaultStateViewModel): WebSolbeTorParams {
        val keyword = vm.query.value?.trim().orEmpty()
        val safety = when (vm.safety.value) {
            1 -> SafetyFilter.SafeOnly
            2 -> SafetyFilter.R18Only
            else -> SafetyFilter.All
        }
        val mode = when (safety) {
            SafetyFilter.All -> "all"
            SafetyFilter.SafeOnly -> "safe"
            SafetyFilter.R18Only -> "r18"
        }
        val sMode = when (vm.searchMode.value) {
            "exact_match_for_tags" -> "s_tag_full"
            "title_and_caption", "keyword" -> "s_tc"
            "text" -> "s_tc"
            else -> "s_tag"
        }
        val threshold = vm.thresholdText.value
            ?.let { Regex("\\d+").find(it)?.value?.toIntOrNull() }
            ?.takeIf { it > 0 }
        val bookmarkMin = vm.bookmarkMin.value?.takeIf { it > 0 } ?: threshold
        val bookmarkMax = vm.bookmarkMax.value?.takeIf { it > 0 }
        val onlyAi = vm.onlyAi.value == true
        return WebSolbeTorParams(
            keyword = keyword,
            order = webOrder(Shaft.sSettings?.sortOrder),
            mode = mode,
            sMode = sMode,
            startDate = vm.startDate.value?.takeIf { it.isNotEmpty() },
            endDate = vm.endDate.value?.takeIf { it.isNotEmpty() },
            bookmarkMin = bookmarkMin,
            bookmarkMax = bookmarkMax,
            textLengthMin = vm.minChars.value,
            textLengthMax = vm.maxChars.value,
            wordCountMin = vm.minWords.value,
            wordCountMax = vm.maxWords.value,
            readingTimeMin = vm.minReadingTime.value,
            readingTimeMax = vm.maxReadingTime.value,
            originalOnly = null,
            genre = null,
            workLang = null,
            replaceableOnly = null,
            // The web can only leave AI works out (ai_type=1); keeping only AI works is done on
            // the mapped page.
            aiType = null,
            r18Mode = safety,
            onlyAi = onlyAi,
        )
    }

    /** The app's sort key ("date_desc", "popular_desc" ...) as the web's order ("date_d" ...). */
    private fun webOrder(sort: String?): String {
        val key = sort?.takeIf { it.isNotEmpty() && it != "trending_builtin" } ?: "date_desc"
        return when {
            key.endsWith("_desc") -> key.removeSuffix("_desc") + "_d"
            key.endsWith("_asc") -> key.removeSuffix("_asc")
            else -> key
        }
    }
}
