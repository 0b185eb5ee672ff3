/*
 * Immutable set of novel search filters built by BindingAdapters.buildSearchParams and cached by
 * the paging source for every page of one search; as a data class, equal values compare equal.
 */
package app.solbetor

import app.search.SafetyFilter

internal data class WebSolbeTorParams(
    val keyword: String,
    val order: String?,
    val mode: String?,
    val sMode: String?,
    val startDate: String?,
    val endDate: String?,
    val bookmarkMin: Int?,
    val bookmarkMax: Int?,
    val textLengthMin: Int?,
    val textLengthMax: Int?,
    val wordCountMin: Int?,
    val wordCountMax: Int?,
    val readingTimeMin: Int?,
    val readingTimeMax: Int?,
    val originalOnly: Int?,
    val genre: Int?,
    val workLang: String?,
    val replaceableOnly: Int?,
    val aiType: Int?,
    val r18Mode: SafetyFilter,
    val onlyAi: Boolean,
)
