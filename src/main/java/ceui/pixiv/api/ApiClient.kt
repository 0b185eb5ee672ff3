package ceui.pixiv.api

import app.network.response.BookmarkTagsResponse
import app.network.response.IllustDetail
import app.network.response.IllustListResponse
import app.network.response.IllustPage
import app.network.response.NovelListResponse
import app.network.response.NovelPage
import app.network.response.NovelSeriesResponse
import app.network.response.NovelTextResponse
import app.network.response.UserDetailResponse
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The artwork site's web API as the app calls it (Retrofit, JSON read by Gson): search, artwork
 * detail, users' works and bookmarks. [PixivApiHolder] builds it for the configured base URL and
 * the signed-in account.
 */
interface ApiClient {

    /** Artworks whose tags match [keyword]. */
    @GET("v1/search/illust?filter=for_android")
    suspend fun getIllusts(@Query("word") keyword: String): IllustPage

    /** Novels whose tags match [keyword]. */
    @GET("v1/search/novel")
    suspend fun getNovels(@Query("word") keyword: String): NovelPage

    /** Artworks matching [keyword] in [searchTarget] (tags, partial or exact, or title and caption), within the bookmark bounds given. */
    @GET("v1/search/illust?filter=for_android")
    suspend fun fetchIllusts(
        @Query("word") keyword: String,
        @Query("search_target") searchTarget: String,
        @Query("bookmark_num_min") bookmarkMin: Int? = null,
        @Query("bookmark_num_max") bookmarkMax: Int? = null,
    ): IllustPage

    /** Novels matching [keyword] in [searchTarget]. */
    @GET("v1/search/novel")
    suspend fun fetchNovels(
        @Query("word") keyword: String,
        @Query("search_target") searchTarget: String,
    ): NovelPage

    /** The most bookmarked artworks of a search, as a preview of its popular results. */
    @GET("v1/search/popular-preview/illust?filter=for_android")
    suspend fun popularPreview(
        @Query("word") keyword: String,
        @Query("search_target") searchTarget: String,
        @Query("sort") sort: String?,
        @Query("start_date") startDate: String?,
        @Query("bookmark_num_min") bookmarkMin: Int?,
        @Query("bookmark_num_max") bookmarkMax: Int?,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?,
        @Query("search_ai_type") aiFilter: Int?,
        @Query("duration") duration: String?,
        @Query("lang") language: String?,
        @Query("width_min") widthMin: Int?,
        @Query("width_max") widthMax: Int?,
        @Query("height_min") heightMin: Int?,
        @Query("height_max") heightMax: Int?,
    ): IllustPage

    /** An artwork search; [plainKeyword] is the query as typed, beside the normalised [keyword]. */
    @GET("v1/search/illust?filter=for_android")
    suspend fun plainSearch(
        @Query("word") keyword: String,
        @Query("plain_word") plainKeyword: String?,
        @Query("search_target") searchTarget: String,
        @Query("sort") sort: String?,
        @Query("start_date") startDate: String?,
        @Query("bookmark_num_min") bookmarkMin: Int?,
        @Query("bookmark_num_max") bookmarkMax: Int?,
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?,
        @Query("search_ai_type") aiFilter: Int?,
        @Query("duration") duration: String?,
        @Query("lang") language: String?,
        @Query("width_min") widthMin: Int?,
        @Query("width_max") widthMax: Int?,
        @Query("height_min") heightMin: Int?,
        @Query("height_max") heightMax: Int?,
    ): IllustPage

    /** A novel search in [searchTarget], from the page that [pageToken] names. */
    @GET("v1/search/novel")
    suspend fun searchNovels(
        @Query("word") keyword: String,
        @Query("search_target") searchTarget: String?,
        @Query("lang") locale: String,
        @Query("filter") botFilter: String,
        @Query("page_token") pageToken: String,
        @Query("limit") pageSize: Int?,
        @Query("bookmark_num_min") minBookmarks: Int?,
        @Query("bookmark_num_max") maxBookmarks: Int?,
        @Query("tag") tag: String?,
        @Query("offset") offset: Int?,
        @Query("include_translated_tag_results") includeTranslated: Boolean?,
        @Query("safe_mode") safeMode: Boolean?,
        @Query("width") width: Int?,
        @Query("height") height: Int?,
        @Query("width_min") minWidth: Int?,
        @Query("height_min") minHeight: Int?,
        @Query("total_pages") totalPages: Int?,
        @Query("total_results") totalResults: Int?,
    ): NovelPage

    /** [searchNovels] in the server's default search target. */
    @GET("v1/search/novel")
    suspend fun searchNovelsPage(
        @Query("word") keyword: String,
        @Query("lang") locale: String,
        @Query("filter") botFilter: String,
        @Query("page_token") pageToken: String,
        @Query("limit") pageSize: Int?,
        @Query("bookmark_num_min") minBookmarks: Int?,
        @Query("bookmark_num_max") maxBookmarks: Int?,
        @Query("tag") tag: String?,
        @Query("offset") offset: Int?,
        @Query("include_translated_tag_results") includeTranslated: Boolean?,
        @Query("safe_mode") safeMode: Boolean?,
        @Query("width") width: Int?,
        @Query("height") height: Int?,
        @Query("width_min") minWidth: Int?,
        @Query("height_min") minHeight: Int?,
        @Query("total_pages") totalPages: Int?,
        @Query("total_results") totalResults: Int?,
    ): NovelPage

    /** An artwork's detail, unparsed (the caller reads it with its own parser). */
    @GET("v1/illust/detail?filter=for_android")
    suspend fun getIllustDetail(@Query("illust_id") illustId: Long): ResponseBody

    /** An artwork's detail. */
    @GET("v1/illust/detail?filter=for_android")
    suspend fun getIllust(@Query("illust_id") illustId: Long): IllustDetail

    /** An animated work's frames: the zip that holds them and each frame's delay. */
    @GET("v1/ugoira/metadata")
    suspend fun getUgoiraMetadata(@Query("illust_id") illustId: Long): download.UgoiraMetadata

    /** An artwork's detail, for the detail screen's loader. */
    @GET("v1/illust/detail?filter=for_android")
    suspend fun fetchIllustDetail(@Query("illust_id") illustId: Long): IllustDetail

    /** An artwork's detail without the Android filter: the fallback for works of types other than "illust". */
    @GET("v1/illust/detail")
    suspend fun fetchIllustDetailFallback(@Query("illust_id") illustId: Long): IllustDetail

    /** A page of the artworks of the user [userId] tagged [tag], at most [limit] of them (the server's page size when null). */
    @GET("v1/user/illusts?filter=for_android")
    suspend fun fetchPage(
        @Query("user_id") userId: Long,
        @Query("tag") tag: String,
        @Query("limit") limit: Int?,
    ): IllustPage

    /** Any URL of the API (a next page, a link), unparsed. */
    @GET
    suspend fun getRaw(@Url url: String): ResponseBody

    /** Any URL of the API, unparsed, sent with [authorization] (another account's token) instead of the signed-in one. */
    @GET
    suspend fun getRawAs(@Url url: String, @retrofit2.http.Header("Authorization") authorization: String): ResponseBody

    /** A page of a user's artworks, by its full URL. */
    @GET
    suspend fun getUserIllusts(@Url url: String): IllustPage

    /** A page of a user's novels, by its full URL. */
    @GET
    suspend fun getUserNovels(@Url url: String): NovelPage

    /** A user's profile. */
    @GET("v1/user/detail?filter=for_android")
    suspend fun getUserDetail(@Query("user_id") userId: Long): UserDetailResponse

    /** The first page of the artworks that [userId] bookmarked, public or private ([restrict]). */
    @GET("v1/user/bookmarks/illust")
    suspend fun getUserBookmarkIllusts(
        @Query("user_id") userId: Long,
        @Query("restrict") restrict: String,
        @Query("tag") tag: String?,
    ): IllustListResponse

    /** The first page of the newest novels of the users the signed-in user follows ([restrict] "all", "public" or "private"). */
    @GET("v1/novel/follow")
    suspend fun getFollowNovels(@Query("restrict") restrict: String): NovelListResponse

    /** The first page of the newest artworks of the users the signed-in user follows ([restrict] "all", "public" or "private"). */
    @GET("v2/illust/follow")
    suspend fun getFollowIllusts(@Query("restrict") restrict: String): IllustListResponse

    /** The first page of the novels that [userId] bookmarked. */
    @GET("v1/user/bookmarks/novel")
    suspend fun fetchBookmarks(
        @Query("user_id") userId: Long,
        @Query("restrict") restrict: String,
        @Query("tag") tag: String?,
    ): NovelListResponse

    /** The text of the novel [novelId] in the site's markup. */
    @GET("v1/novel/text")
    suspend fun getNovelText(@Query("novel_id") novelId: Long): NovelTextResponse

    /** The tags that [userId] filed artwork bookmarks under. */
    @GET("v1/user/bookmark-tags/illust")
    suspend fun getIllustBookmarkTags(@Query("user_id") userId: Long): BookmarkTagsResponse

    /** The tags that [userId] filed novel bookmarks under. */
    @GET("v1/user/bookmark-tags/novel")
    suspend fun getNovelBookmarkTags(@Query("user_id") userId: Long): BookmarkTagsResponse

    /** Bookmarks the artwork [illustId], public or private ([restrict]). */
    @FormUrlEncoded
    @POST("v2/illust/bookmark/add")
    suspend fun addIllustBookmark(
        @Field("illust_id") illustId: Long,
        @Field("restrict") restrict: String,
    ): ResponseBody

    /** Takes back the signed-in account's bookmark of the artwork [illustId]. */
    @FormUrlEncoded
    @POST("v1/illust/bookmark/delete")
    suspend fun deleteIllustBookmark(@Field("illust_id") illustId: Long): ResponseBody

    /** Follows the user [userId], publicly or privately ([restrict]). */
    @FormUrlEncoded
    @POST("v1/user/follow/add")
    suspend fun followUser(@Field("user_id") userId: Long, @Field("restrict") restrict: String): ResponseBody

    /** Stops following the user [userId]. */
    @FormUrlEncoded
    @POST("v1/user/follow/delete")
    suspend fun unfollowUser(@Field("user_id") userId: Long): ResponseBody

    /** Bookmarks the novel [novelId], public or private ([restrict]). */
    @FormUrlEncoded
    @POST("v2/novel/bookmark/add")
    suspend fun addNovelBookmark(
        @Field("novel_id") novelId: Long,
        @Field("restrict") restrict: String,
    ): ResponseBody

    /** Takes back the signed-in account's bookmark of the novel [novelId]. */
    @FormUrlEncoded
    @POST("v1/novel/bookmark/delete")
    suspend fun deleteNovelBookmark(@Field("novel_id") novelId: Long): ResponseBody

    /** The novel series [seriesId]: its detail and the first page of its novels, in series order. */
    @GET("v2/novel/series")
    suspend fun getNovelSeries(@Query("series_id") seriesId: Long): NovelSeriesResponse

    /** A further page of a novel series' novels, by its full URL (a next_url of [getNovelSeries]). */
    @GET
    suspend fun getNovelSeriesPage(@Url url: String): NovelSeriesResponse

    /** Puts the novel series [seriesId] on the signed-in account's watchlist. */
    @FormUrlEncoded
    @POST("v1/watchlist/novel/add")
    suspend fun addNovelWatchlist(@Field("series_id") seriesId: Long): ResponseBody

    /** Takes the novel series [seriesId] off the signed-in account's watchlist. */
    @FormUrlEncoded
    @POST("v1/watchlist/novel/delete")
    suspend fun deleteNovelWatchlist(@Field("series_id") seriesId: Long): ResponseBody

    /** Blocks the user [userId] for the signed-in account. */
    @FormUrlEncoded
    @POST("v1/user/block/add")
    suspend fun blockUser(@Field("user_id") userId: Long): ResponseBody

    /** Lifts the signed-in account's block of the user [userId]. */
    @FormUrlEncoded
    @POST("v1/user/block/delete")
    suspend fun unblockUser(@Field("user_id") userId: Long): ResponseBody

    /** The comments on the artwork [illustId], newest first. */
    @GET("v3/illust/comments")
    suspend fun getIllustComments(@Query("illust_id") illustId: Long): entities.CommentsResponse

    /** Posts [comment] on the artwork [illustId], in answer to the comment [parentId] where it is set. */
    @FormUrlEncoded
    @POST("v1/illust/comment/add")
    suspend fun addIllustComment(
        @Field("illust_id") illustId: Long,
        @Field("comment") comment: String,
        @Field("parent_comment_id") parentId: Long?,
    ): ResponseBody

    companion object {
        /** The client for the current settings and account. */
        @JvmStatic
        fun api(): ApiClient = PixivApiHolder.getApi()
    }
}
