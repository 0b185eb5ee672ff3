/*
 * Builds a next-page request from its constructor values and times it through
 * TimedRequestRunner.measure, picking the illust or novel form by kind. invoke is the only entry
 * point, and each private path casts borrowedRepository to the type its request needs.
 */
package app.borrow

import app.snapshot.NextPageRequest
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.api.ApiClient
import ceui.pixiv.shaftapi.AccountPayload

class NextPageFetchCoroutine(private val kind: Int,
                             private val account: AccountPayload,
                             private val borrowedRepository: Any?,
                             private val repositoryPayload: ActionDispatcher,
                             private val recordAudit: String,
                             private val jsonText: PagingRepository,
                             private val api: ApiClient,
                             private val tab: String,
                             private val repositoryNana7mi: String) {
    /**
     * Labels the timing "illust_next" and always sends kind 2 in the request. borrowedRepository
     * must be a SearchPageRequester, or the cast throws before any request is built.
     */
    private suspend fun callIllust(): Any? {
        return TimedRequestRunner.measure(
            "illust_next",
            NextPageRequest(
                account = account,
                borrowedRepository = borrowedRepository as SearchPageRequester,
                repositoryPayload = repositoryPayload,
                recordAudit = recordAudit,
                jsonText = jsonText,
                api = api,
                tab = tab,
                repositoryNana7mi = repositoryNana7mi,
                kind = 2,
            ),
        )
    }

    /**
     * Same steps as callIllust, with the label "novel_next" and kind 3. Here borrowedRepository
     * must be a SearchRequest.
     */
    private suspend fun callNovel(): Any? {
        return TimedRequestRunner.measure(
            "novel_next",
            NextPageRequest(
                account = account,
                borrowedRepository = borrowedRepository as SearchRequest,
                repositoryPayload = repositoryPayload,
                recordAudit = recordAudit,
                jsonText = jsonText,
                api = api,
                tab = tab,
                repositoryNana7mi = repositoryNana7mi,
                kind = 3,
            ),
        )
    }

    suspend operator fun invoke(): Any? {
        // Kind 0 selects the illust path. Every other value, including 1 or a negative number,
        // selects the novel path.
        return when (kind) {
            0 -> callIllust()
            else -> callNovel()
        }
    }
}
