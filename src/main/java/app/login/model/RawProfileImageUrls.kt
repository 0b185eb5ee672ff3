package app.login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile image URLs in three sizes, each optional.
 */
@Serializable
@SerialName("ceui.pixiv.login.internal.RawProfileImageUrls")
public data class RawProfileImageUrls(
    public val px_16x16: String? = null,
    public val px_50x50: String? = null,
    public val px_170x170: String? = null,
)
