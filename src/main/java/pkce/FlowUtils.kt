package pkce

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/** PKCE (RFC 7636) for the OAuth sign-in. */
object FlowUtils {
    private val random = SecureRandom()

    /** A new (verifier, challenge) pair: 32 random bytes, and their SHA-256, both base64url. */
    @JvmStatic
    fun generatePkce(): Pair<String, String> {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        val verifier = encode(bytes)
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
        return verifier to encode(digest)
    }

    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
