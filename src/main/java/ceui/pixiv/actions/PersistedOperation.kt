/*
 * Records one queued operation with its owner uid and retry state; attempts and nextAttemptAt
 * start at zero.
 */
package ceui.pixiv.actions

import androidx.annotation.Keep
import app.network.response.Account

@Keep
internal data class PersistedOperation(
    val id: String,
    val type: String,
    val uid: Long,
    val account: Account? = null,
    val refreshTokenHash: String? = null,
    val attempts: Int = 0,
    val nextAttemptAt: Long = 0,
    val appVersionCode: Int = 42600,
)
