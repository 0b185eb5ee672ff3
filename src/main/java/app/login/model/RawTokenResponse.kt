/*
 * Holds a decoded token response: both tokens are required and every other field has a default.
 */
package app.login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Absent fields decode as 3600 for expires_in, "bearer" for token_type, an empty scope and a null
 * user; user stays raw JSON.
 */
@Serializable
@SerialName("ceui.pixiv.login.internal.RawTokenResponse")
public data class RawTokenResponse(
    public val access_token: String,
    public val refresh_token: String,
    public val expires_in: Int = 3600,
    public val token_type: String = "bearer",
    public val scope: String = "",
    public val user: JsonElement? = null,
)
