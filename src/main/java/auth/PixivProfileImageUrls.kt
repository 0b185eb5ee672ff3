package auth

/**
 * Domain model for user profile image URLs from Pixiv OAuth API.
 */
data class PixivProfileImageUrls(
    val px16x16: String?,
    val px50x50: String?,
    val px170x170: String?,
)
