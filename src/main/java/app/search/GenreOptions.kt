/*
 * Gson wrapper holding the list of genre choices under the "options" key.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class GenreOptions(
    @SerializedName("options") val options: List<GenreOption> = emptyList()
)
