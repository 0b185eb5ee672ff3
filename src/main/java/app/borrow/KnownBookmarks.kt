package app.borrow

import app.network.response.Illust
import novel.Novel
import store.ObjectStore

/*
 * What the user's own account is known to have bookmarked. A page fetched through a borrowed
 * account carries that account's bookmark marks, so [BookmarkMarker] replaces them with these:
 * the mark of the copy that the object store holds, or null (unknown) when it holds none.
 */

/** The known bookmark mark of the illust [id], or null when no copy of it was loaded. */
fun knownIllustBookmark(id: Long): Boolean? = ObjectStore.find(Illust::class.java, id)?.isBookmarked

/** The known bookmark mark of the novel [id], or null when no copy of it was loaded. */
fun knownNovelBookmark(id: Long): Boolean? = ObjectStore.find(Novel::class.java, id)?.isBookmarked
