package ceui.pixiv.shaftapi

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app server's plan calls, as Retrofit calls them (see [ShaftApiClient], which signs them and
 * turns their answers into results). Signed calls carry the signer's uid, the time and the
 * signature (HMAC-SHA256 of "uid:ts" keyed with the account's token) in three headers.
 */
interface ShaftApi {

    /** The account's plan and its usage quota windows. */
    @GET("/api/v1/plans/quota")
    suspend fun quota(
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
    ): Nana7miQuotaResponse

    /** The account's cloud translation allowance. */
    @GET("/api/v1/plans/translate-quota")
    suspend fun translateQuota(
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
    ): TranslateQuotaResponse

    /** Starts paying for a plan: the answer names the page where the payment is made. */
    @POST("/api/v1/plans/checkout")
    suspend fun checkout(
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
        @Body body: CheckoutRequest,
    ): CheckoutResponse

    /** The payment state of an order that a checkout made. */
    @GET("/api/v1/plans/orders/{id}")
    suspend fun order(
        @Path("id") orderId: Long,
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
    ): OrderResponse

    /** Claims a paid order by its number for the signing account. */
    @POST("/api/v1/plans/claim")
    suspend fun claim(
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
        @Body body: ClaimRequest,
    ): ClaimResponse

    /**
     * A page of a search that the server keeps for plan holders, if it holds one young enough,
     * with the account's plan and quota windows.
     */
    @POST("/api/v1/search-cache/lookup")
    suspend fun lookupCache(@Body body: CacheLookupRequest): CacheLookupResponse

    /**
     * Lends the signing account a borrowed account for official search (a plan holder's feature;
     * path chosen here): 402 when the account holds no plan, 429 when its quota is used up.
     */
    @POST("/api/v1/nana7mi/account")
    suspend fun borrowAccount(
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
        @Body body: Nana7miRequest,
    ): Nana7miResponse

    /**
     * The detail of the work [id] of [type] ("illust", "novel") as the server keeps a copy of it
     * (path chosen here), in the site's detail form.
     */
    @GET("/api/v1/works/{type}/{id}")
    suspend fun work(
        @Path("type") type: String,
        @Path("id") id: Long,
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
    ): app.network.response.IllustDetail

    /** The body of a checkout: the plan, how many periods, and who asks. */
    data class CheckoutRequest(
        @SerializedName("plan_id") val planId: String,
        val quantity: Int,
        val client: CheckoutClientInfo,
    )

    /** Where the payment for a checkout is made, and the order it made. */
    data class CheckoutResponse(
        val url: String? = null,
        @SerializedName("order_id") val orderId: Long? = null,
    )

    /** An order's state ("pending", "paid") and, once paid, the plan it gave. */
    data class OrderResponse(val status: String? = null, val plan: Nana7miPlan? = null)

    /** The body of a claim: the order number. */
    data class ClaimRequest(val order: String)

    /** The plan that a claim gave the account. */
    data class ClaimResponse(val plan: Nana7miPlan? = null)

    companion object {
        const val HEADER_UID = "X-Shaft-Uid"
        const val HEADER_TS = "X-Shaft-Ts"
        const val HEADER_SIGN = "X-Shaft-Sign"
    }
}
