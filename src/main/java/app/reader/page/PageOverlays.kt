package app.reader.page

import app.reader.model.TextSelection

/**
 * Overlays drawn on a page: search hits, annotations and the current selection.
 */
internal data class PageOverlays(
    val searchHits: List<Any> = emptyList(),
    val annotations: List<Any> = emptyList(),
    val selection: TextSelection? = null,
    val ttsActiveRange: Any? = null,
    val currentSearchHit: Any? = null,
) {
    companion object {
        /**
         * One shared empty instance. The properties are read-only vals, so changed overlays are
         * derived with copy().
         */
        val DEFAULT = PageOverlays()
    }
}
