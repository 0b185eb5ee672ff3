package auth

/**
 * Domain representation of the authenticated Pixiv user.
 * Nullable fields reflect the API's optional response sections.
 */
data class PixivOAuthUser(
    val id: Long,
    val name: String,
    val account: String,
    val mailAddress: String?,
    val isPremium: Boolean?,
    val xRestrict: Int?,
    val isMailAuthorized: Boolean?,
    val requirePolicyAgreement: Boolean?,
    val profileImageUrls: PixivProfileImageUrls?,
)
