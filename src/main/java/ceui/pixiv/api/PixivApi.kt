package ceui.pixiv.api

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The site's web search, as its pages call it (answers wrapped in error, message and body). */
interface PixivApi {

    /** One page of novels matching [word]; null parameters are left out of the query. */
    @GET("ajax/search/novels/{word}")
    suspend fun searchNovels(
        @Path("word") pathWord: String,
        @Query("word") word: String,
        @Query("p") page: Int,
        @Query("gs") gs: Int,
        @Query("order") order: String?,
        @Query("mode") mode: String?,
        @Query("s_mode") sMode: String?,
        @Query("scd") startDate: String?,
        @Query("ecd") endDate: String?,
        @Query("blt") bookmarkMin: Int?,
        @Query("bgt") bookmarkMax: Int?,
        @Query("tlt") textLengthMin: Int?,
        @Query("tgt") textLengthMax: Int?,
        @Query("wlt") wordCountMin: Int?,
        @Query("wgt") wordCountMax: Int?,
        @Query("rlt") readingTimeMin: Int?,
        @Query("rgt") readingTimeMax: Int?,
        @Query("original_only") originalOnly: Int?,
        @Query("genre") genre: Int?,
        @Query("work_lang") workLang: String?,
        @Query("replaceable_only") replaceableOnly: Int?,
        @Query("ai_type") aiType: Int?,
        @Query("lang") lang: String?,
    ): WebNovelSearchResponse
}

/** The web search's answer: an error flag and message, and the body. */
class WebNovelSearchResponse(
    @SerializedName("error") private val error: Boolean? = null,
    @SerializedName("message") private val message: String? = null,
    @SerializedName("body") private val body: Body? = null,
) {
    fun hasError(): Boolean? = error

    fun errorMessage(): String? = message

    fun body(): Body? = body

    /** The body of a novel search. */
    class Body(
        @SerializedName("novel") private val novel: NovelList? = null,
    ) {
        fun novelList(): NovelList? = novel
    }

    /** One page of found novels and how many pages the search has in all. */
    class NovelList(
        @SerializedName("data") private val data: List<WebNovelItem>? = null,
        @SerializedName("total") private val total: Int? = null,
        @SerializedName("lastPage") private val lastPage: Int? = null,
    ) {
        fun items(): List<WebNovelItem>? = data

        /** The number of pages: the site's last page where given, else the number of results. */
        fun total(): Int? = lastPage ?: total
    }
}

/** A novel as the web search lists it. */
class WebNovelItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("url") val coverUrl: String? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("textCount") val textCount: Int? = null,
    @SerializedName("xRestrict") val xRestrict: Int? = null,
    @SerializedName("aiType") val aiType: Int? = null,
    @SerializedName("bookmarkCount") val bookmarkCount: Int? = null,
    @SerializedName("createDate") val createDate: String? = null,
    @SerializedName("seriesId") val seriesId: String? = null,
    @SerializedName("seriesTitle") val seriesTitle: String? = null,
    @SerializedName("bookmarkData") val bookmarkData: Any? = null,
)
