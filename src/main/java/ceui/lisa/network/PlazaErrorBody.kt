/*
 * Error body read with Gson, where retryAfterSeconds maps to the JSON key of the same name.
 */
package ceui.lisa.network

import com.google.gson.annotations.SerializedName

data class PlazaErrorBody(
    val error: String,
    val detail: String?,
    val limit: Int?,
    val scope: String?,
    @SerializedName("retryAfterSeconds") val retryAfterSeconds: Long?,
)
