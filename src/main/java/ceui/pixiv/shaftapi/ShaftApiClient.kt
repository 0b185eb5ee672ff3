package ceui.pixiv.shaftapi

import ceui.lisa.network.ShaftApiV2Client
import com.google.gson.JsonParseException
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import plan.PlanStore
import retrofit2.HttpException

/**
 * The app server's plan calls: signs them for the account and turns their answers (and failures)
 * into results, so that callers branch instead of catching.
 */
object ShaftApiClient {

    /**
     * Starts a checkout of [planId] for [uid] ([quantity] periods): [OperationResult.Success] with
     * the payment page, [OperationResult.Unavailable] when the server sells no plans (503), else
     * [OperationResult.Failure]. Resumes [continuation] when it suspends.
     */
    @JvmStatic
    fun fetch(
        context: RequestContext,
        uid: Long,
        planId: String,
        quantity: Int,
        client: CheckoutClientInfo,
        continuation: Continuation<Any?>,
    ): Any? = suspend { checkout(context, uid, planId, quantity, client) }
        .startCoroutineUninterceptedOrReturn(continuation)

    /** See [fetch]. */
    suspend fun checkout(
        context: RequestContext,
        uid: Long,
        planId: String,
        quantity: Int,
        client: CheckoutClientInfo,
    ): OperationResult {
        val signed = ShaftApiV2Client.signedHeadersFor(uid)
        return try {
            val answer = context.api.checkout(
                signed?.first, signed?.second, signed?.third,
                ShaftApi.CheckoutRequest(planId, quantity, client),
            )
            val url = answer.url
            if (url.isNullOrEmpty()) {
                OperationResult.Failure(200)
            } else {
                // The order waits for its payment; the usage screen checks it later.
                answer.orderId?.takeIf { it > 0L }?.let { PlanStore.setPendingPlanId(it) }
                OperationResult.Success(url)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            if (e.code() == 503) OperationResult.Unavailable else OperationResult.Failure(e.code(), e)
        } catch (e: IOException) {
            OperationResult.Failure(0, e)
        } catch (e: JsonParseException) {
            OperationResult.Failure(200, e)
        }
    }

    /**
     * Claims order [order] for [uid]: each refusal of the server (by its status) has its own
     * result; a rate limit, a server error or a transport failure asks to retry.
     */
    suspend fun claimOrder(api: ShaftApi, uid: Long, order: String): PlanResult {
        val signed = ShaftApiV2Client.signedHeadersFor(uid)
        return try {
            PlanResult.Success(api.claim(signed?.first, signed?.second, signed?.third, ShaftApi.ClaimRequest(order)).plan)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            when (e.code()) {
                400 -> PlanResult.BadNumber
                401, 403 -> PlanResult.Refused
                402 -> PlanResult.NotPaid
                404 -> PlanResult.NotFound
                409 -> PlanResult.Taken
                422 -> PlanResult.NotAPlan
                else -> PlanResult.Retry(e.response()?.headers()?.get("Retry-After")?.toLongOrNull())
            }
        } catch (e: IOException) {
            PlanResult.Retry(null)
        }
    }

    /** True when order [orderId] is paid; false while it waits or when the check fails. */
    suspend fun orderPaid(context: RequestContext, orderId: Long): Boolean {
        val signed = ShaftApiV2Client.signedHeadersFor(context.uid)
        return try {
            context.api.order(orderId, signed?.first, signed?.second, signed?.third).status == "paid"
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            false
        } catch (e: IOException) {
            false
        }
    }

    /** The server's copy of the work [id] of [type], fetched as the account of [context]. */
    suspend fun fetchIllust(context: RequestContext, id: Long, type: String): app.network.response.IllustDetail {
        val signed = ShaftApiV2Client.signedHeadersFor(context.uid)
        return context.api.work(type, id, signed?.first, signed?.second, signed?.third)
    }

    /** The account's plan and usage windows. */
    suspend fun quota(context: RequestContext): FetchResult = load {
        val signed = ShaftApiV2Client.signedHeadersFor(context.uid)
        val answer = context.api.quota(signed?.first, signed?.second, signed?.third)
        FetchResult.Success(answer.quotas, answer.serverTime ?: System.currentTimeMillis(), answer.plan, null)
    }

    /** The account's cloud translation allowance; [FetchResult.Disabled] when the server has it off. */
    suspend fun translateQuota(context: RequestContext): FetchResult = load {
        val signed = ShaftApiV2Client.signedHeadersFor(context.uid)
        val answer = context.api.translateQuota(signed?.first, signed?.second, signed?.third)
        if (answer.enabled == false) {
            FetchResult.Disabled
        } else {
            FetchResult.Success(answer.quotas, answer.serverTime ?: System.currentTimeMillis(), answer.plan, answer.engine)
        }
    }

    private suspend fun load(block: suspend () -> FetchResult): FetchResult = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        FetchResult.HttpFailure(e.code())
    } catch (e: IOException) {
        FetchResult.NetworkFailure(e)
    } catch (e: JsonParseException) {
        FetchResult.InvalidResponse(e)
    } catch (e: NullPointerException) {
        FetchResult.InvalidResponse(e)
    }
}
