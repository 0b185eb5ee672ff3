/*
 * Gson model pairing optional illust and novel entries, each null when absent.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class SearchOptionsResponse(
    @SerializedName("illust") val illust: NovelPageLoader? = null,
    @SerializedName("novel") val novel: NovelPageLoader? = null,
)
