package app.text.placeholder

import model.ContentType
import model.ItemMeta
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant

/** A saved file's name from the template: each placeholder kind, the page conditional, and the fallback template. */
class FileNameTemplateTest {

    private val meta = ItemMeta(
        id = 5001, title = "Harbour/Dawn", author = ItemMeta.Author(1001, "Mira"), pages = 12, page = 2,
        created = Instant.parse("2026-11-02T00:15:00Z"), series = "Sea", seriesOrder = 3, chapters = 40,
        width = 1200, height = 800,
    )

    private fun name(template: String, meta: ItemMeta = this.meta, options: PageNumbering = PageNumbering(true, true)) =
        TemplateFactory.buildFileName(template, ContentType.values().first(), meta, "png", options).segments.joinToString("/")

    @Test
    fun eachPlaceholderKindFillsItsValue() {
        assertEquals("Mira_1001/Harbour_Dawn_5001_p03of12_03_1200x800.png",
            name("{author}_{author_id}/{title}_{id}_p{page}of{pages}_{page1}_{w}x{h}.{ext}"))
        // The series order is padded to the width of the chapter count; a digit format sets the width.
        assertEquals("Sea_03of40_0003.png", name("{series}_{series_order}of{chapters}_{page:0000}.{ext}"))
        assertEquals("2026", name("{created:yyyy}", options = PageNumbering(false, false)))
    }

    @Test
    fun thePageConditionalAndNumberingFollowTheWork() {
        val template = "{title}[?p>1:_p{page}].{ext}"
        assertEquals("Harbour_Dawn_p03.png", name(template))
        assertEquals("Harbour_Dawn.png", name(template, meta.copy(pages = 1, page = 0)))
        // Zero-based and unpadded: the third page is 2.
        assertEquals("Harbour_Dawn_p2.png", name(template, options = PageNumbering(false, false)))
    }

    @Test
    fun aTemplateThatFailsFallsBackToTheBuiltInOne() {
        assertEquals("ShaftImages/Harbour_Dawn_5001_p03.png", name("{nosuchfield}"))
    }
}
