/*
 * Gson model for one genre choice: a numeric id and its display label.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class GenreOption(
    @SerializedName("id") val id: Int,
    @SerializedName("label") val label: String,
)
