package app.solbetor

import app.download2.NovelBookmarkState
import app.network.response.Illust
import app.search.SafetyFilter
import ceui.pixiv.api.WebNovelItem
import ceui.pixiv.api.WebNovelSearchResponse
import novel.Novel

/**
 * The web search's novels as the list's rows (a [Novel] in a [NovelBookmarkState]), keeping only those that the safety choice and
 * the AI-only box of [searchParam] allow (the web's mode parameter already filters; this holds
 * for answers that did not).
 */
internal fun List<WebNovelItem>.mapToCommon(
    searchParam: WebSolbeTorParams,
    searchResponse: WebNovelSearchResponse?,
): List<Any> {
    val out = ArrayList<Any>(size)
    for (item in this) {
        val restricted = (item.xRestrict ?: 0) > 0
        when (searchParam.r18Mode) {
            SafetyFilter.SafeOnly -> if (restricted) continue
            SafetyFilter.R18Only -> if (!restricted) continue
            SafetyFilter.All -> Unit
        }
        if (searchParam.onlyAi && item.aiType != 2) continue
        val id = item.id?.toLongOrNull() ?: continue
        val novel = Novel(
            id = id,
            title = item.title,
            caption = item.description,
            imageUrls = item.coverUrl?.let { Illust.ImageUrls(it, it, it, null) },
            user = Illust.User(id = item.userId?.toLongOrNull() ?: 0L, name = item.userName),
            tags = item.tags?.map { Illust.Tag(name = it) },
            series = item.seriesId?.toLongOrNull()?.let { novels.NovelSeries(it, item.seriesTitle) },
            textLength = item.textCount,
            publishTime = item.createDate,
            isBookmarked = item.bookmarkData != null,
            bookmarkCount = item.bookmarkCount,
            novelAiType = item.aiType ?: 0,
        )
        out.add(NovelBookmarkState(novel, null))
    }
    return out
}
