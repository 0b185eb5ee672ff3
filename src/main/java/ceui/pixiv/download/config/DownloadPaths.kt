package ceui.pixiv.download.config

import app.network.response.Illust
import app.text.placeholder.AppConfig
import app.text.placeholder.PageNumbering
import app.text.placeholder.TemplateFactory
import ceui.lisa.activities.Shaft
import model.ContentType
import model.ItemMeta
import java.time.Instant
import java.time.OffsetDateTime

/** The path (folders and file name) under which a page of a work is saved. */
object DownloadPaths {

    /**
     * The path of page [pageIndex] of [illust], by the file name template of the download settings
     * (else the one configured for its content type, else the built-in one) and their page
     * numbering; the extension is the original image's.
     */
    @JvmStatic
    fun resolve(illust: Illust, pageIndex: Int): String =
        resolve(illust, pageIndex, illust.imageUrls?.original.orEmpty())

    /** The same, with the extension of the image at [url]. */
    @JvmStatic
    fun resolve(illust: Illust, pageIndex: Int, url: String): String {
        val extension = url.substringAfterLast('/').substringAfterLast('.', "").ifEmpty { "jpg" }
        val type = when {
            illust.isUgoira -> ContentType.Ugoira
            illust.type == "manga" -> ContentType.Manga
            else -> ContentType.Illust
        }
        val created = runCatching { OffsetDateTime.parse(illust.createDate).toInstant() }.getOrDefault(Instant.EPOCH)
        val meta = ItemMeta(
            illust.id, illust.title.orEmpty(), ItemMeta.Author(illust.user?.id ?: 0L, illust.user?.name.orEmpty()),
            maxOf(1, illust.pageCount), pageIndex, created, width = illust.width, height = illust.height,
        )
        val settings = Shaft.sSettings
        val numbering = settings.fourthOption
        return TemplateFactory.buildFileName(
            settings.fileNameTemplate.ifEmpty { AppConfig.primarySink[type] ?: TemplateFactory.BUILT_IN }, type, meta, extension,
            PageNumbering(numbering.endsWith("1"), numbering.length == 2)
        ).segments.joinToString("/")
    }
}
