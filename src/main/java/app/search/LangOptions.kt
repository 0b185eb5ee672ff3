/*
 * Gson wrapper holding the list of language choices under the "options" key.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class LangOptions(
    @SerializedName("options") val options: List<LangOption> = emptyList()
)
