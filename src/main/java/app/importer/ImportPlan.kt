package app.importer

import android.net.Uri

/**
 * Downloads to import from the picked [folder]: the lowest page number in their file names
 * ([pageBase]) and whether the names count pages from 0 or 1 ([state]; UNKNOWN until known).
 */
data class ImportPlan(
    val folder: Uri,
    val pageBase: Int,
    val state: CountState = CountState.UNKNOWN,
) {
    /** This plan with the page numbering [state]. */
    fun withState(state: CountState): ImportPlan = copy(state = state)
}
