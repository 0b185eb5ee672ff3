package app.download

import app.reader.model.DownloadRepository
import app.reader.model.ImageItem
import app.reader.model.ImageLayout
import app.reader.model.ImageType
import app.reader.model.LinkImageItem
import app.reader.model.Page
import app.reader.model.ReaderItem
import app.richtext.DownloadListener
import app.richtext.LineBuilder

/** The pages that a novel's items were laid out on. */
data class PageSet(val pages: List<Page>) {
    val count: Int get() = pages.size
}

/**
 * Lays the reader [items] out on pages: the text between two images makes one page, each image a
 * page of its own (a band as high as the content is wide). [onPage] is then told the index of the
 * page that holds the source offset [position] (the reading position).
 */
fun fetchSessionConfig(
    items: List<Any>,
    geometry: DownloadRepository,
    style: DownloadListener,
    onPage: (Int) -> Unit,
    position: Int,
): PageSet {
    val builder = LineBuilder(items, geometry, style, null) { null }
    val band = geometry.contentWidth.toFloat()
    for (item in items.filterIsInstance<ReaderItem>()) {
        val image = when (item) {
            is ImageItem -> ImageLayout(
                0f, band, item.start, item.end, ImageType.PixivImage, item.id, item.index, null, item.isMix
            )
            is LinkImageItem -> ImageLayout(0f, band, item.start, item.end, item.id, null)
            else -> null
        }
        if (image == null) {
            builder.segmentEnd = item.sourceEnd
            continue
        }
        if (builder.segmentEnd > builder.segmentStart) {
            builder.lines.add(Page(builder.lines.size, emptyList(), builder.segmentStart, builder.segmentEnd, null))
        }
        builder.addLine(item, image)
        builder.segmentEnd = item.sourceEnd
    }
    if (builder.segmentEnd > builder.segmentStart) {
        builder.lines.add(Page(builder.lines.size, emptyList(), builder.segmentStart, builder.segmentEnd, null))
    }
    val pages = builder.lines.toList()
    val index = pages.indexOfFirst { position < it.charEnd }
    onPage(if (index >= 0) index else maxOf(0, pages.size - 1))
    return PageSet(pages)
}
