/*
 * Maps a decoded RawTokenResponse into PixivOAuthResponse. The user section and its nested profile
 * image section are decoded from JSON elements one at a time, so a missing or malformed section
 * becomes null rather than failing the whole response. Token fields are copied as they are, and
 * issuedAtMillis is set from the local clock.
 */
package auth

import app.login.model.RawProfileImageUrls
import app.login.model.RawTokenResponse
import app.login.model.RawUser
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Converts a raw Pixiv token response into the domain [PixivOAuthResponse].
 *
 * No Android dependencies.
 */
object TokenResponseMapper {
    fun toOAuthResponse(
        raw: RawTokenResponse,
        json: Json,
    ): PixivOAuthResponse {
        // Sections are decoded separately. If the user decodes but profile_image_urls does not,
        // the user is kept with profileImageUrls set to null.
        val user = decodeOrNull(json, RawUser.serializer(), raw.user)?.let { rawUser ->
            PixivOAuthUser(
                id = rawUser.id,
                name = rawUser.name,
                account = rawUser.account,
                mailAddress = rawUser.mail_address,
                isPremium = rawUser.is_premium,
                xRestrict = rawUser.x_restrict,
                isMailAuthorized = rawUser.is_mail_authorized,
                requirePolicyAgreement = rawUser.require_policy_agreement,
                profileImageUrls = decodeOrNull(
                    json, RawProfileImageUrls.serializer(), rawUser.profile_image_urls
                )
                    ?.let { pic ->
                        PixivProfileImageUrls(
                            px16x16 = pic.px_16x16,
                            px50x50 = pic.px_50x50,
                            px170x170 = pic.px_170x170
                        )
                    }
            )
        }

        // issuedAtMillis is the local time when mapping happens, not a time sent by the server.
        return PixivOAuthResponse(
            accessToken = raw.access_token,
            refreshToken = raw.refresh_token,
            expiresIn = raw.expires_in,
            tokenType = raw.token_type,
            scope = raw.scope,
            user = user,
            issuedAtMillis = System.currentTimeMillis()
        )
    }

    // Absent, JSON null or undecodable elements give null
    private fun <T> decodeOrNull(
        json: Json,
        serializer: DeserializationStrategy<T>,
        element: JsonElement?,
    ): T? {
        // Absent and JSON null return early without attempting a decode.
        if (element == null || element is JsonNull) {
            return null
        }
        return try {
            json.decodeFromJsonElement(serializer, element)
        } catch (_: SerializationException) {
            null
        }
    }
}
