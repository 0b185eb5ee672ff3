package ceui.pixiv.db.mirror

import app.network.response.Illust
import novel.Novel

/** Builds the stored row of a bookmarked work of a shelf, with its tags. */
object MirrorRowFactory {

    /** The row of the artwork [illust]; [seq] orders it on the shelf, [syncedAt] is when it was read. */
    fun create(shelf: BookmarkShelf, illust: Illust, seq: Long, generation: Int, syncedAt: Long): MirrorRow {
        val tags = tagsOf(shelf, illust.id, illust.tags)
        val row = BookmarkRow(
            shelfKey = shelf.key,
            targetId = illust.id,
            ownerUid = shelf.ownerUid,
            contentType = shelf.contentType.code,
            restrictCode = shelf.restrict.ordinal,
            bookmarkSeq = seq,
            payloadJson = pagingGson.toJson(illust),
            title = illust.title.orEmpty(),
            authorId = illust.user?.id ?: 0L,
            authorName = illust.user?.name.orEmpty(),
            workType = illust.type.orEmpty(),
            pageCount = illust.pageCount,
            width = 0,
            height = 0,
            aspectRatio = 0f,
            orientation = 0,
            totalBookmarks = illust.totalBookmarks ?: 0,
            totalView = illust.totalView ?: 0,
            textLength = 0,
            createDateMs = 0L,
            aiType = illust.aiType,
            xRestrict = illust.restrictLevel ?: 0,
            sanityLevel = 0,
            isVisible = true,
            isMuted = false,
            seriesId = 0L,
            tagCount = tags.size,
            searchText = searchText(illust.title, illust.user?.name, illust.searchTags),
            syncedAt = syncedAt,
            generation = generation,
        )
        return MirrorRow(row, tags)
    }

    /** The row of the novel [novel]; [seq] orders it on the shelf, [syncedAt] is when it was read. */
    fun create(shelf: BookmarkShelf, novel: Novel, seq: Long, generation: Int, syncedAt: Long): MirrorRow {
        val tags = tagsOf(shelf, novel.id, novel.tags)
        val row = BookmarkRow(
            shelfKey = shelf.key,
            targetId = novel.id,
            ownerUid = shelf.ownerUid,
            contentType = shelf.contentType.code,
            restrictCode = shelf.restrict.ordinal,
            bookmarkSeq = seq,
            payloadJson = pagingGson.toJson(novel),
            title = novel.title.orEmpty(),
            authorId = novel.user?.id ?: 0L,
            authorName = novel.user?.name.orEmpty(),
            workType = ContentType.NOVEL.label(),
            pageCount = 1,
            width = 0,
            height = 0,
            aspectRatio = 0f,
            orientation = 0,
            totalBookmarks = novel.bookmarkCount ?: 0,
            totalView = 0,
            textLength = novel.textLength ?: 0,
            createDateMs = 0L,
            aiType = novel.novelAiType,
            xRestrict = 0,
            sanityLevel = 0,
            isVisible = true,
            isMuted = false,
            seriesId = novel.series?.id ?: 0L,
            tagCount = tags.size,
            searchText = searchText(novel.title, novel.user?.name, novel.searchTags),
            syncedAt = syncedAt,
            generation = generation,
        )
        return MirrorRow(row, tags)
    }

    /** The work's named tags as tag rows of the shelf (a tag without a name gives none). */
    private fun tagsOf(shelf: BookmarkShelf, targetId: Long, tags: List<Illust.Tag>?): List<BookmarkMirrorTagEntity> {
        val mapper = MirrorMapper(shelf, targetId, 0)
        return tags.orEmpty().mapNotNull { mapper(it) as BookmarkMirrorTagEntity? }
    }

    /** Title, author and tags in lower case, the text that a search of the shelf matches. */
    private fun searchText(title: String?, author: String?, tags: String): String =
        listOfNotNull(title, author, tags).joinToString("\n").lowercase()
}
