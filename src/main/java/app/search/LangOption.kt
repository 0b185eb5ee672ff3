/*
 * Gson model for one language choice: its code and display name.
 */
package app.search

import com.google.gson.annotations.SerializedName

data class LangOption(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
)
