package ceui.lisa.network

import ceui.pixiv.shaftapi.PrimeTagIllustPage
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import ceui.pixiv.events.EventBatchRequest
import ceui.pixiv.events.EventBatchResponse
import ceui.pixiv.events.UidBindingRequest
import ceui.pixiv.events.UidBindingResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The community feed ("plaza") of the app's own server, as Retrofit calls it. Every call answers
 * with an [ApiResult] (see [ShaftApiV2Client], which builds it). Signed calls carry the signer's
 * uid, the time and the signature from [ShaftApiV2Client.signedHeadersFor]; a null triple sends
 * none of the three. The nested classes are the server's ranking answers.
 */
interface ShaftApiV2Service {

    /** A page of the feed, newest first, of posts older than [before] (all when null). */
    @GET("/api/v1/plaza/feed")
    suspend fun listPlazaFeed(
        @Query("limit") limit: Int,
        @Query("before") before: Long?,
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
    ): ApiResult<PlazaFeedResponse?>

    /** One post. */
    @GET("/api/v1/plaza/posts/{id}")
    suspend fun getPlazaPost(
        @Path("id") id: Long,
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
    ): ApiResult<PlazaItem?>

    /** Deletes the signer's own post [postId]; the server answers with the deleted post's id. */
    @retrofit2.http.DELETE("/api/v1/plaza/posts/{id}")
    suspend fun deletePlazaPost(
        @Path("id") postId: Long,
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
    ): ApiResult<JsonObject?>

    /** Likes or unlikes a post; [body] is the finished JSON text of the request. */
    @POST("/api/v1/plaza/posts/{id}/like")
    suspend fun likePlazaPost(
        @Path("id") postId: Long,
        @Body body: RequestBody,
    ): ApiResult<PlazaLikeResponse?>

    /** A page of a post's comments, older than [before] (all when null). */
    @GET("/api/v1/plaza/posts/{id}/comments")
    suspend fun listPlazaComments(
        @Path("id") postId: Long,
        @Query("limit") limit: Int,
        @Query("before") before: Long?,
    ): ApiResult<PlazaCommentsResponse?>

    /**
     * Writes a comment under a post; [body] is the finished JSON text of the request (the signer's
     * uid, ts and sign, and the text).
     */
    @POST("/api/v1/plaza/posts/{id}/comments")
    suspend fun createPlazaComment(
        @Path("id") postId: Long,
        @Body body: RequestBody,
    ): ApiResult<PlazaComment?>

    /** A page of the posts that [uid] liked; the sign travels in a header, uid and ts as query. */
    @GET("/api/v1/plaza/likes")
    suspend fun listMyPlazaLikes(
        @Query("uid") uid: Long,
        @Query("ts") ts: String?,
        @Header(HEADER_SIGN) sign: String?,
        @Query("limit") limit: Int,
        @Query("before") before: Long?,
    ): ApiResult<PlazaLikesResponse?>

    /** A page of the posts that [uid] wrote. */
    @GET("/api/v1/plaza/users/{uid}/posts")
    suspend fun listUserPlazaPosts(
        @Path("uid") uid: Long,
        @Query("limit") limit: Int,
        @Query("before") before: Long?,
        @Header(HEADER_UID) signerUid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
    ): ApiResult<PlazaUserPostsResponse>

    /** Reports a batch of the user's events. */
    @POST("/api/v1/events/batch")
    suspend fun reportEvents(
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
        @Body body: EventBatchRequest,
    ): ApiResult<EventBatchResponse?>

    /** Binds a device's client id and push token to a user. */
    @POST("/api/v1/events/uid-binding")
    suspend fun bindUid(
        @Header(HEADER_UID) uid: String?,
        @Header(HEADER_TS) ts: String?,
        @Header(HEADER_SIGN) sign: String?,
        @Body body: UidBindingRequest,
    ): ApiResult<UidBindingResponse?>

    /**
     * The works most bookmarked by the app's users, of one [type] ("illust" or "novel"), narrowed
     * by the filters that are not null.
     */
    @GET("/api/v1/rank/bookmark")
    suspend fun bookmarkRank(
        @Query("type") type: String,
        @Query("ai") ai: String?,
        @Query("year") year: String?,
        @Query("tag") tag: String?,
        @Query("restrict") restrict: String?,
        @Query("month") month: String?,
        @Query("length") length: String?,
    ): ApiResult<BookmarkRankResponse?>

    /**
     * The works hot among the app's users, of one [type] ("illust" or "novel"), over [window]
     * (null: the server's default), in the ranking's form.
     */
    @GET("/api/v1/rank/hot")
    suspend fun hotWorks(
        @Query("type") type: String,
        @Query("window") window: String?,
    ): ApiResult<BookmarkRankResponse?>

    /** The works most viewed by the app's users, of one [type], over [period] (null: the server's default). */
    @GET("/api/v1/rank/view")
    suspend fun viewRank(@Query("type") type: String, @Query("period") period: String?): ApiResult<ViewRankResponse?>

    /** The ranked wallpapers of one [screen] kind ("phone" by default). */
    @GET("/api/v1/rank/wallpaper")
    suspend fun wallpaperRank(@Query("screen") screen: String): ApiResult<WallpaperRankResponse?>

    /** The artist ranking: each ranked artist with some of their works. */
    @GET("/api/v1/rank/artist")
    suspend fun artistRank(): ApiResult<RankResponse?>

    /** The ranked works of one [screen] size (null: of every size). */
    @GET("/api/v1/rank/screen")
    suspend fun screenRank(@Query("screen") screen: String?): ApiResult<ScreenRankResponse?>

    /** One [page] (null: the first) of the ranked series of one [type] ("illust" or "novel"). */
    @GET("/api/v1/rank/series")
    suspend fun seriesRank(@Query("type") type: String, @Query("page") page: Int?): ApiResult<SeriesRankResponse?>

    /** One page of the works under the prime tags, from [offset] (null: the first page). */
    @GET("/api/v1/prime-tags/illusts")
    suspend fun primeTagIllusts(@Query("offset") offset: Int?): ApiResult<PrimeTagIllustPage?>

    /** A ranked work: the artwork or novel as the site's API gives it, with its scores. */
    data class RankWork(
        val illust: JsonObject?,
        val novel: JsonObject?,
        val score: Float,
        @SerializedName("trending_score") val trendingScore: Double,
        @SerializedName("view_score") val viewScore: Double,
    )

    /** The most bookmarked works. */
    data class BookmarkRankResponse(val works: List<RankWork>)

    /** The most viewed works. */
    data class ViewRankResponse(val works: List<RankWork>)

    /** The ranked wallpapers. */
    data class WallpaperRankResponse(val works: List<RankWork>)

    /** The ranked works of a screen size. */
    data class ScreenRankResponse(val works: List<RankWork>)

    /** One ranked artist with some of their works. */
    data class RankGroup(val artist: JsonObject?, val works: List<JsonObject>)

    /** The artist ranking. */
    data class RankResponse(val ranks: List<RankGroup>)

    /** A series' author's avatar. */
    data class SeriesUserAvatar(val url: String?)

    /** A series' author. */
    data class SeriesUser(
        @SerializedName("user_id") val userId: Long,
        val name: String?,
        val account: String?,
        val avatar: SeriesUserAvatar?,
    )

    /** A ranked series: its name, counts, author and first work ([target]). */
    data class SeriesEntry(
        val id: Long,
        val name: String?,
        val views: Int,
        val likes: Int,
        val user: SeriesUser?,
        val target: JsonElement?,
    )

    /** One page of the series ranking. */
    data class SeriesRankResponse(val page: Int?, val entries: List<SeriesEntry>)

    companion object {
        const val HEADER_UID = "X-Shaft-Uid"
        const val HEADER_TS = "X-Shaft-Ts"
        const val HEADER_SIGN = "X-Shaft-Sign"
    }
}
