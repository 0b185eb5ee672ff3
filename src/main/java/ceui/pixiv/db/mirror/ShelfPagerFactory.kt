package ceui.pixiv.db.mirror

import com.google.gson.Gson as JsonCodec

val pagingGson = JsonCodec()

/** Returns the row source for the shelf's content type: novel uses [ShelfRowSource],
 *  illust uses [BookmarkMirrorSource]. */
fun createPager(shelf: BookmarkShelf): MirrorRowSource = when (shelf.contentType) {
    // The when must cover every ContentType value, so a new value needs a branch here.
    ContentType.NOVEL -> ShelfRowSource(shelf)
    ContentType.ILLUST -> BookmarkMirrorSource(shelf)
}
