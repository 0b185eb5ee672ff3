package app.illust

import app.artwork.AuthorHeader
import app.network.base.LoadResult
import app.network.base.LoadState
import app.network.base.ItemSource
import cache.ObjectPool
import ceui.pixiv.api.PixivApiHolder
import detail.DetailCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.response.Illust as Novel
import store.ObjectStore
import java.util.ArrayList

// Loads the detail page of one illust: header, author and the related sections.
class IllustDetailSource(val illustId: Long) : ItemSource {

    // Set after the first load; a later load without a key is a refresh.
    var hasLoaded = false

    override suspend fun load(cursor: Any?): Any? {
        // A cursor that is neither a String nor null fails this cast with ClassCastException.
        return fetchPage(cursor as String?)
    }

    override fun hasMore(): Boolean = true

    override suspend fun refresh(): Any? = null

    override fun getLoadState(): LoadState = LoadState.READY

    suspend fun fetchPage(key: String?): LoadResult {
        val id = illustId
        val response = PixivApiHolder.getApi().getIllust(id)

        val novel = response.illust?.also { ObjectPool.update(it, false) }
        novel?.user?.let { ObjectPool.update(it, false) }

        // Only a keyless call after a completed load counts as a refresh, and it drops the cached
        // detail for this id.
        if (key == null && hasLoaded) {
            DetailCache.items.remove(id)
            withContext(Dispatchers.Default) {
            }
        }
        hasLoaded = true

        // Prefer the author of the freshly loaded illust, else the cached one.
        var authorUser = novel?.user
        if (authorUser == null) {
            val cached = ObjectStore.find(Novel::class.java, id)
            if (cached != null) {
                authorUser = cached.user
            }
        }

        // Build the item list.
        val list = ArrayList<Any>()
        list.add(IllustHeader(id))
        if (authorUser != null) {
            list.add(AuthorHeader(authorUser))
        }
        list.add(ProfileLoader(id))
        list.add(TaskGroup(id))
        list.add(ViewHost(id))
        list.add(StepLevel(id))
        // Without a known author this item is still added, with id 0 and an empty name.
        list.add(RefreshCallback(ItemLoadCoroutine.AUTHOR_WORKS, authorUser?.id ?: 0L, authorUser?.name ?: ""))
        list.add(RefreshCallback(ItemLoadCoroutine.RELATED))

        // The next key is null, so every section comes back in this single page.
        return LoadResult(list, null)
    }
}
