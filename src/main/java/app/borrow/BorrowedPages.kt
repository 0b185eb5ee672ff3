package app.borrow

import analytics.AnalyticsHolder
import app.dispatching.dispatch
import app.internal.helpers.MultiTypeHolder
import app.network.response.IllustPage
import ceui.lisa.activities.Shaft
import ceui.pixiv.actions.DispatchPriority
import ceui.pixiv.api.PixivApiHolder
import java.io.Serializable

/**
 * The ranking and work loads that the shipped build merged into android.support.v4.media.session.a_2
 * (m0, k0; their saved states are [RankingContinuation] and [WorkPageContinuation]).
 */
object BorrowedPages {

    /**
     * The ranking page of [mode] ("day", "week", ...) for [date] (null: the latest) from [offset],
     * read as the account that [context]'s lender lends (the signed-in account when none is lent),
     * run through its dispatcher (FIRST for offset 0, else NEXT) and logged with the time since
     * [startedAt]; its bookmark marks are the known ones.
     */
    @JvmStatic
    suspend fun rankingPage(context: BorrowContext, offset: Long, startedAt: Long, mode: String, date: String?): IllustPage {
        val url = "v1/illust/ranking?filter=for_android&mode=$mode" +
            (if (date.isNullOrEmpty()) "" else "&date=$date") + (if (offset > 0) "&offset=$offset" else "")
        val priority = if (offset > 0) DispatchPriority.NEXT else DispatchPriority.FIRST
        val page = dispatch(context.dispatcher, priority) {
            val account = context.repository.loadAccount()?.takeIf { !it.isExpired() }
            if (account == null) PixivApiHolder.client().getUserIllusts(url)
            else Shaft.sGson.fromJson(context.repository.loadPage(account, url) as String, IllustPage::class.java)
        } as IllustPage
        AnalyticsHolder.shared.tag("sadadsdasdw2")
        MultiTypeHolder.logVerbose("ranking_$mode", System.currentTimeMillis() - startedAt)
        return with(BookmarkMarker) { page.markIllustBookmarks() }
    }

    /**
     * The detail of the work [workId] of [type] ([IllustFetchSuspend.fetchIllustDetail]), logged
     * under [label] with the time since [startedAt].
     */
    @JvmStatic
    suspend fun workPage(label: String, workId: Long, startedAt: Long, type: String): Serializable {
        val detail = IllustFetchSuspend.fetchIllustDetail(type, workId)
        AnalyticsHolder.shared.tag("sadadsdasdw2")
        MultiTypeHolder.logVerbose(label, System.currentTimeMillis() - startedAt)
        return detail
    }
}
