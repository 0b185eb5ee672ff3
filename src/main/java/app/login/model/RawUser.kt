package app.login.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The user section of a token response as sent; the profile image URLs stay raw JSON and are
 * decoded on their own (RawProfileImageUrls).
 */
@Serializable
public data class RawUser(
    public val id: Long,
    public val name: String,
    public val account: String,
    public val mail_address: String? = null,
    public val is_premium: Boolean? = null,
    public val x_restrict: Int? = null,
    public val is_mail_authorized: Boolean? = null,
    public val require_policy_agreement: Boolean? = null,
    public val profile_image_urls: JsonElement? = null,
)
