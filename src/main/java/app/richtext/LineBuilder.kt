/*
 * Groups laid-out pieces into numbered Page rows. Pieces wait in pendingSpans until flushPending
 * emits them as one row covering segmentStart..segmentEnd. addLine instead emits a single-piece
 * row for a whole item and leaves pendingSpans untouched. Each emitted row carries currentUrl and
 * its index in lines, and moves segmentStart to where it ended.
 */
package app.richtext

import app.reader.model.DownloadRepository
import app.reader.model.ImageLayout
import app.reader.model.Page
import app.reader.model.ReaderItem

class LineBuilder(
    @Suppress("UNUSED_PARAMETER") items: List<*>?,
    val geometry: DownloadRepository,
    val style: DownloadListener,
    val measureView: MeasurementHost?,
    val imageUrlResolver: (ReaderItem) -> String?
) {
    val lines = ArrayList<Page>(32)

    var segmentStart = 0
    var segmentEnd = 0
    var availableWidth = geometry.contentWidth
    var atLineStart = false
    var currentUrl: String? = null

    val pendingSpans = ArrayList<ImageLayout>(16)

    fun addLine(item: ReaderItem, imageLayout: ImageLayout) {
        lines.add(Page(lines.size, listOf(imageLayout), item.sourceStart, item.sourceEnd, currentUrl))
        segmentStart = item.sourceEnd
        atLineStart = false
    }

    fun flushPending() {
        if (pendingSpans.isEmpty()) {
            availableWidth = geometry.contentWidth
            atLineStart = false
        } else {
            lines.add(
                Page(lines.size, pendingSpans.toList(), segmentStart, segmentEnd, currentUrl)
            )
            pendingSpans.clear()
            availableWidth = geometry.contentWidth
            segmentStart = segmentEnd
            atLineStart = false
        }
    }
}
