/*
 * Turns each click on a search filter row of the host sheet into an action, chosen by an integer
 * code. Most codes build a label list, find where the current query value sits in it, and open a
 * single-choice picker under a fixed result key. When the list has a leading "all" or "unlimited"
 * entry, a null value maps to index 0. Other codes open a separate dialog with a request key and
 * initial values in its arguments. The search code fires a timestamped event, syncs the sort index
 * from the query's sort string and dismisses the sheet.
 */
package app.search

import android.os.Bundle
import ceui.pixiv.pshaft.R
import app.feedback.OneShot
import app.ui.dialog.AppHelpers

// Click handlers for the search filter rows of the host sheet, selected by [action].
class FilterRowAction(
    val fragment: FilterHostFragment,
    val action: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val v = fragment
        when (action) {

            0 -> {

                v.dismiss()
            }

            1 -> {

                val specs = v.bookmarkRangeSpecs()
                // The same spec list the labels are built from is kept on the fragment.
                v.bookmarkSpecs = specs
                val labels = listOf(v.getString(R.string.search_filter_v3_bookmark_unlimited_summary)) +
                        specs.map(v::bookmarkRangeLabel) +
                        v.getString(R.string.search_filter_v3_bookmark_custom)
                val cur = v.currentQuery().bookmarkRange
                // The labels are unlimited, then the specs, then custom. For example, with 3
                // specs: null gives 0, a spec at index 1 gives 2, and a range missing from the
                // specs gives 4, the custom entry.
                val idx =
                    if (cur == null) 0 else specs.indexOf(cur).let { if (it >= 0) it + 1 else labels.size - 1 }
                v.showPicker("v3_filter_bookmark", v.getString(R.string.search_filter_v3_row_bookmark), labels, idx)
            }

            2 -> {

                val books = v.keywordBookmarks
                val labels = books.map(v::keywordLabel)
                val cur = v.currentQuery().keywordBookmark
                // This list has no "all" entry, so a null or unmatched bookmark falls back to the
                // first keyword bookmark.
                val idx = books.indexOf(cur).takeIf { it >= 0 } ?: 0
                v.showPicker("v3_filter_keyword_bookmark", v.getString(R.string.search_filter_v3_row_keyword_bookmark), labels, idx)
            }

            3 -> {

                // Genre applies only to novels, and this row does nothing otherwise.
                if (v.isNovel()) {
                    val genres = (v.viewModel().filterOptions.value?.novel?.genres?.options).orEmpty()
                    // With no genre options loaded, the genre is cleared instead of opening an
                    // empty picker.
                    if (genres.isEmpty()) v.clearGenre()
                    else {
                        val labels = listOf(v.getString(R.string.search_filter_v3_genre_all_summary)) + genres.map { it.label }
                        val cur = v.currentQuery().genreId
                        // An unknown genre id selects "all" (index 0), unlike the bookmark row,
                        // which falls back to custom.
                        val idx = if (cur == null) 0 else genres.indexOfFirst { it.id == cur }.let { if (it >= 0) it + 1 else 0 }
                        v.showPicker("v3_filter_genre", v.getString(R.string.search_filter_v3_row_genre), labels, idx)
                    }
                }
            }

            4 -> {

                // The language options come from the novel or the illustration section of the
                // loaded filter options, depending on isNovel.
                val langs = if (v.isNovel()) (v.viewModel().filterOptions.value?.novel?.langs?.options).orEmpty()
                else (v.viewModel().filterOptions.value?.illust?.langs?.options).orEmpty()
                if (langs.isEmpty()) v.clearLang()
                else {
                    val labels = listOf(v.getString(R.string.search_filter_v3_lang_all_summary)) + langs.map { it.name }
                    val cur = v.currentQuery().lang
                    // Languages match on code but are labelled by name, and an unknown code
                    // selects "all".
                    val idx = if (cur == null) 0 else langs.indexOfFirst { it.code == cur }.let { if (it >= 0) it + 1 else 0 }
                    v.showPicker("v3_filter_lang", v.getString(R.string.search_filter_v3_row_lang), labels, idx)
                }
            }

            5 -> {

                val labels = listOf(v.getString(R.string.search_filter_v3_ratio_all)) + v.ratios.map(v::ratioLabel)
                val cur = v.currentQuery().ratio
                // A ratio missing from v.ratios selects "all" rather than failing.
                val idx = if (cur == null) 0 else v.ratios.indexOf(cur).let { if (it >= 0) it + 1 else 0 }
                v.showPicker("v3_filter_ratio", v.getString(R.string.search_filter_v3_row_ratio), labels, idx)
            }

            6 -> {

                val labels = listOf(v.getString(R.string.search_filter_v3_resolution_all)) + v.resolutions.map(v::resolutionLabel)
                val cur = v.currentQuery().resolution
                val idx = if (cur == null) 0 else v.resolutions.indexOf(cur).let { if (it >= 0) it + 1 else 0 }
                v.showPicker("v3_filter_resolution", v.getString(R.string.search_filter_v3_row_resolution), labels, idx)
            }

            7 -> {

                val secs = v.readingTimeRanges
                val wordSpecs = v.wordRanges
                val charSpecs = v.charRanges
                // If the filter options are not loaded, the char unit is an empty string.
                val charUnit = v.viewModel().filterOptions.value?.novel?.text ?: ""
                val premiumMarker = v.getString(R.string.search_filter_v3_premium_marker)
                val labels = buildList {
                    add(v.getString(R.string.search_filter_v3_body_length_all))
                    add(v.getString(R.string.search_filter_v3_body_length_section_char))
                    addAll(charSpecs.map(v::charLengthLabel))
                    add(v.getString(R.string.search_filter_v3_body_length_custom_char) + " " + premiumMarker)
                    add(v.getString(R.string.search_filter_v3_body_length_section_word))
                    addAll(wordSpecs.map(v::wordLengthLabel))
                    add(v.getString(R.string.search_filter_v3_body_length_custom_word) + " " + premiumMarker)
                    add(v.getString(R.string.search_filter_v3_body_length_section_time))
                    addAll(secs.map(v::readingTimeLabel))
                    add(v.getString(R.string.search_filter_v3_reading_time_custom) + " " + premiumMarker)
                }
                val cur = v.currentQuery().bodyLength
                // Positions follow the section layout above: headers at 1, 7 and 13, custom entries at 6, 12 and 18
                val idx = if (cur != null) {
                    // The offsets assume four entries per spec list. For example, a word range
                    // equal to wordSpecs[2] gives 2 + 8 = 10, and an unmatched word range gives
                    // 12, the custom word entry.
                    when (cur.unit.ordinal) {
                        0 -> charSpecs.indexOfFirst {
                            it.min == cur.min && it.max == cur.max
                        }.let { if (it >= 0) it + 2 else 6 }

                        1 -> wordSpecs.indexOfFirst {
                            it.min == cur.min && it.max == cur.max
                        }.let { if (it >= 0) it + 8 else 12 }

                        2 -> secs.indexOfFirst {
                            it.min == cur.min && it.max == cur.max
                        }.let { if (it >= 0) it + 14 else 18 }

                        else -> throw NoWhenBranchMatchedException()
                    }
                } else 0
                // The header positions 1, 7 and 13 and the char unit are passed to the list dialog
                // along with the labels and selected index.
                AppHelpers.newListDialog(
                    "v3_filter_body_length",
                    v.getString(R.string.search_filter_v3_row_body_length),
                    ArrayList(labels), idx, intArrayOf(1, 7, 13), charUnit
                ).show(v.childFragmentManager, "v3_filter_body_length")
            }

            8 -> {

                // The initial values in PatchOptions are all read from one currentQuery snapshot.
                val q = v.currentQuery()
                val novel = v.isNovel()
                val dialog = SearchFilterDialog()
                val bundle = Bundle()
                bundle.putString("requestKey", "v3_filter_other")
                bundle.putBoolean("isNovel", novel)
                bundle.putSerializable(
                    "initial",
                    PatchOptions(q.ai, q.r18, q.isOriginal, q.isReplaceable, q.tool, q.hideSeries)
                )
                dialog.arguments = bundle
                dialog.show(v.childFragmentManager, "v3_filter_other")
            }

            9 -> {

                // The same timestamp is wrapped in OneShot. Novels fire solbeTorEvent, and
                // everything else fires illustSearchEvent.
                val now = System.currentTimeMillis()
                if (v.isNovel()) v.viewModel().solbeTorEvent.value = OneShot(now) else v.viewModel().illustSearchEvent.value = OneShot(now)
                // The sort string maps to a sort index. For example, "date_asc" gives 2, and any
                // unrecognised sort gives 0, the same as "popular_preview".
                val ordinal = when (v.currentQuery().sort) {
                    "date_desc" -> 1
                    "popular_preview" -> 0
                    "popular_desc" -> 3
                    "date_asc" -> 2
                    else -> 0
                }
                // The sheet is dismissed only after the event and the sort index are updated.
                if (v.isNovel()) v.viewModel().novelSortIndex.select(ordinal) else v.viewModel().illustSortIndex.select(ordinal)
                v.dismiss()
            }

            10 -> {

                val labels = v.targets().map(v::targetLabel)
                // A target not in targets() falls back to the first target.
                val idx = v.targets().indexOf(v.currentQuery().target).takeIf { it >= 0 } ?: 0
                v.showPicker("v3_filter_target", v.getString(R.string.search_filter_v3_row_target), labels, idx)
            }

            11 -> {

                val opts = v.sortOptions()
                val labels = opts.map(v::sortLabel)
                // sortOptions() is called again here, so the index assumes it returns the same
                // list that built the labels.
                val idx = v.sortOptions().indexOf(v.currentQuery().sort).takeIf { it >= 0 } ?: 0
                v.showPicker("v3_filter_sort", v.getString(R.string.search_filter_v3_row_sort), labels, idx)
            }

            12 -> {

                val types = v.contentTypes
                val labels = types.map(v::contentTypeLabel)
                // A missing content type falls back to the first entry.
                val idx = types.indexOf(v.currentQuery().contentType).takeIf { it >= 0 } ?: 0
                v.showPicker("v3_filter_content_type", v.getString(R.string.search_filter_v3_row_content_type), labels, idx)
            }

            else -> {

                val cur = v.currentQuery()
                val dialog = FilterDialog()
                val bundle = Bundle()
                bundle.putString("requestKey", "v3_filter_duration")
                bundle.putSerializable("initialBucket", cur.durationBucket)
                // initialHasCustom is true when at least one duration bound is set.
                bundle.putBoolean("initialHasCustom", cur.durationMin != null || cur.durationMax != null)
                dialog.arguments = bundle
                dialog.show(v.childFragmentManager, "v3_filter_duration")
            }
        }
    }
}
