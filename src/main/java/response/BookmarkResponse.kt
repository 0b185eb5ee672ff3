package response

import app.network.response.Illust

/** A response of bookmarked works: [list] as sent (null where none), [items] never null. */
class BookmarkResponse(val list: List<Illust>?) {
    val items: List<Illust>
        get() = list.orEmpty()
}
