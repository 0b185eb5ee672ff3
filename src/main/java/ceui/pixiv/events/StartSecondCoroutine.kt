/*
 * Watches the signed-in account and calls shaftKernelLog for each new positive uid; it stays
 * suspended while collecting.
 */
package ceui.pixiv.events

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import session.SessionHolder

internal suspend fun EventReporter.startSecond() {
    timber.log.Timber.tag("EventReporter").d("watching the signed-in uid")
    // 未登录时 uid 记为 0，只处理有效 uid 的变化
    SessionHolder.currentAccount.asFlow()
        .map { it?.user?.id ?: 0L }
        .distinctUntilChanged()
        .filter { it > 0L }
        .collect { shaftKernelLog(uid = it) }
}
