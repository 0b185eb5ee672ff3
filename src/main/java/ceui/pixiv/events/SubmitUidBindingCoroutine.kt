/*
 * Submits a uid binding only when the token differs from the last one recorded in MMKV.
 */
package ceui.pixiv.events

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.sync.withLock

/**
 * 把 token 与 uid 提交绑定。同一 token 已提交过就直接返回（判定在 mutex 内）。
 */
internal suspend fun EventReporter.submitUidBinding(cid: String, uid: Long, token: String) {
    // Holding the lock across both the check and the submit keeps two concurrent callers from both
    // seeing the token as new.
    uidBindingMutex.withLock {
        val mmkv = MMKV.defaultMMKV()
        // Only an exact token match skips; a new token for the same uid is submitted again.
        if (mmkv.getString("shaft_events_uid_binding_last", null) == token) {
            timber.log.Timber.tag("EventReporter").v("uid binding of %d already sent", uid)
            return
        }
        submitBinding(uid, cid, token)
    }
}
