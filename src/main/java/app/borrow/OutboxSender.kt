package app.borrow

import app.network.response.Account
import ceui.lisa.network.ShaftApiV2Client
import ceui.pixiv.actions.Outbox
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.shaftapi.AccountPayload
import ceui.pixiv.shaftapi.ApiResult
import ceui.pixiv.shaftapi.Nana7miRequest
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import session.SessionHolder
import java.io.IOException
import java.util.UUID

/** The borrowed-account client under the name that the Kotlin callers use. */
typealias PagingRepository = OutboxSender

/**
 * Asks the app's server for a borrowed account to search with (the nana7mi service). Lending is a
 * plan holder's feature: the server's answer decides, and an account without a plan gets
 * [ApiResult.NotPremium].
 */
class OutboxSender internal constructor(private val outbox: Outbox) {

    /** The account lent last ([loadAccount]); null when none is. */
    @Volatile
    var account: AccountPayload? = null
        private set

    /** Asks again for the account lent to the signed-in account and keeps it in [account]. */
    suspend fun loadAccount(): AccountPayload? {
        account = refreshSession(null, null)
        return account
    }

    /** The account lent to [uid] (the signed-in account when null) for the request [requestId]. */
    suspend fun fetchAccount(uid: Long?, requestId: String?): ApiResult {
        val owner = uid ?: SessionHolder.currentUserId()
        if (owner <= 0L) return ApiResult.InvalidRequest
        val signed = ShaftApiV2Client.signedHeadersFor(owner)
        return try {
            val answer = PixivApiHolder.shaftApi().borrowAccount(
                signed?.first, signed?.second, signed?.third, Nana7miRequest(owner, requestId),
            )
            val account = answer.account ?: return ApiResult.InvalidResponse(null)
            ApiResult.Success(
                AccountPayload(
                    answer.uid ?: owner, account, answer.updatedAt ?: 0L, answer.expiresAt ?: 0L,
                    answer.expired ?: false,
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            when (e.code()) {
                402, 403 -> ApiResult.NotPremium(owner, Account())
                429 -> ApiResult.RateLimited(
                    e.response()?.headers()?.get("Retry-After")?.toLongOrNull(), null, null, null,
                )
                400 -> ApiResult.InvalidRequest
                else -> ApiResult.HttpFailure(e.code())
            }
        } catch (e: IOException) {
            ApiResult.NetworkFailure(e)
        } catch (e: JsonParseException) {
            ApiResult.InvalidResponse(e)
        }
    }

    /** Asks for a fresh lending for [uid] (its token renewed), under a new request id. */
    suspend fun refreshToken(uid: Long?): ApiResult = fetchAccount(uid, UUID.randomUUID().toString())

    /** The account lent for [requestId], or null when none is lent. */
    suspend fun refreshSession(uid: Long?, requestId: String?): AccountPayload? =
        (fetchAccount(uid, requestId) as? ApiResult.Success)?.value

    /** The page at the API URL [key] (a next page), read as the lent [account]: its JSON text. */
    suspend fun loadPage(account: AccountPayload, key: String): Any? =
        PixivApiHolder.client().getRawAs(key, "Bearer " + account.account.accessToken).use { it.string() }

    companion object {
        /** The next page's URL of a search [response] (a novel or artwork page), "" when it has none. */
        fun nextPageToken(response: Any?): String = when (response) {
            is app.network.response.NovelListResponse -> response.nextUrl
            is app.network.response.IllustPage -> response.nextUrl
            else -> null
        } ?: ""
    }

    /** The account lent to the signed-in account; [BorrowedAccountRenewException] when none is. */
    suspend fun fetchUserInfo(): AccountPayload {
        return when (val result = refreshToken(null)) {
            is ApiResult.Success -> result.value
            is ApiResult.NetworkFailure -> throw BorrowedAccountRenewException(result.cause)
            else -> throw BorrowedAccountRenewException(IllegalStateException(result.toString()))
        }
    }
}
