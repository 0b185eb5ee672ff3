/*
 * Turns a raw list response into mapped items, casting by mode: 0 reads an illust list and any
 * other value reads a novel list. Items that the mapper returns null for are dropped. The callback
 * gets the raw and kept counts, so 30 items with 2 dropped reports (30, 28).
 */
package app.block

import app.download2.IllustMapper
import app.network.base.EmptyParams
import app.network.response.IllustListResponse
import app.network.response.NovelListResponse

class ResponseMapper(val callback: ListCountCallback, val mode: Int) : Function2<Any, EmptyParams, Any> {
    override fun invoke(resp: Any, params: EmptyParams): Any {
        return when (mode) {
            0 -> {
                val response = resp as IllustListResponse
                response.items.mapNotNull { IllustMapper.toIllustItem(it, compact = false) }
                    .also { mapped ->
                        callback.report(response.items.size, mapped.size)
                    }
            }
            else -> {
                val response = resp as NovelListResponse
                response.items.mapNotNull { IllustMapper.toNovelBookmarkState(it, compact = false) }
                    .also { mapped ->
                        callback.report(response.items.size, mapped.size)
                    }
            }
        }
    }
}
