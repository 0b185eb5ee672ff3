/*
 * Checks SearchStateBridge both ways: publish writes a SearchQuery into a DefaultStateViewModel,
 * and buildQuery reads the state's fields back into a query. The Boolean argument of buildQuery
 * decides whether a body length is read; false gives none. The first test round-trips one query.
 * The second sets the state's fields by hand to show how unset bounds, two length units and a
 * threshold text without digits are read.
 */
package app.search

import app.emoji.DefaultStateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search screen's filters: its ranges written into the screen's state and read back as a query. */
@RunWith(RobolectricTestRunner::class)
class SearchFiltersTest {

    @Test
    fun aNovelSearchsRangesComeBackFromTheScreenUnchanged() {
        // Every filter that the test reads back after the round trip is set here to a value other
        // than its default.
        val query = SearchQuery(
            queryText = "moon",
            bookmarkRange = BookmarkRangeSpec(500, 999),
            bookmarkThreshold = BookmarkThreshold.B1000,
            bodyLength = BodyLengthSpec(LengthUnit.Word, 1000, 5000),
            safety = SafetyFilter.SafeOnly,
        )
        val state = DefaultStateViewModel()
        SearchStateBridge.publish(query, state)
        val back = SearchStateBridge.buildQuery(state, true)
        assertEquals(BookmarkRangeSpec(500, 999), back.bookmarkRange)
        assertEquals(BookmarkThreshold.B1000, back.bookmarkThreshold)
        assertEquals(BodyLengthSpec(LengthUnit.Word, 1000, 5000), back.bodyLength)
        assertEquals(SafetyFilter.SafeOnly, back.safety)
    }

    @Test
    fun unsetBoundsGiveNoRangeAndTheFirstLengthUnitSetWins() {
        val state = DefaultStateViewModel()
        state.query.value = "moon"
        // A minimum of 0 and a negative maximum count as unset bounds, so buildQuery yields a null
        // bookmarkRange rather than a range.
        state.bookmarkMin.value = 0
        state.bookmarkMax.value = -5
        // With both a character minimum and a word maximum set, the query keeps only the Char
        // unit: minimum 100 and no maximum, so the 200 words is dropped.
        state.minChars.value = 100
        state.maxWords.value = 200
        // This text holds no digits, so no threshold can be read from it.
        state.thresholdText.value = "users入り"
        val query = SearchStateBridge.buildQuery(state, true)
        assertNull(query.bookmarkRange)
        assertEquals(BodyLengthSpec(LengthUnit.Char, 100, null), query.bodyLength)
        // No digits in the threshold text: the feed settings' threshold stays.
        assertEquals(SearchStateBridge.buildQuery(DefaultStateViewModel().apply { this.query.value = "moon" }, true).bookmarkThreshold,
            query.bookmarkThreshold)
        // An illust search carries no body length.
        assertNull(SearchStateBridge.buildQuery(state, false).bodyLength)
    }
}
