package ceui.pixiv.ui.account

import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.shaftapi.BindStatusResp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import session.SessionHolder

/** How often the backup status is asked for, how often the screen is looked at, and for how long. */
internal const val BACKUP_POLL_INTERVAL_MS = 5_000L
internal const val BACKUP_POLL_TICK_MS = 500L
internal const val BACKUP_POLL_LIMIT_MS = 10 * 60_000L

/**
 * Asks the app server every [BACKUP_POLL_INTERVAL_MS] whether the signed-in account is backed up
 * since [since] (ms); once it is, tells the screen ([ShowToast] with the masked address, then
 * [BackupFinished]) and stops. It waits only while the screen's state stays the one it started
 * with: any new state (a code checked, an error, another tab) ends it, as the view model then
 * reports the outcome itself. Also stops after [BACKUP_POLL_LIMIT_MS] or when no account is signed
 * in. A failed request is retried at the next turn.
 */
internal suspend fun pollBackupStatus(since: Long, viewModel: AccountViewModel) {
    val start = viewModel.currentState
    val deadline = System.currentTimeMillis() + BACKUP_POLL_LIMIT_MS
    var nextAsk = 0L
    while (System.currentTimeMillis() < deadline) {
        if (viewModel.currentState !== start || start.mode != AccountMode.BACKUP) return
        if (System.currentTimeMillis() >= nextAsk) {
            val uid = SessionHolder.currentUserId()
            if (uid == 0L) return
            val status = backupStatusOrNull(uid)
            if (viewModel.currentState !== start) return
            if (status != null && status.bound && status.updatedAt >= since) {
                viewModel.emitEvent(ShowToast("已备份到 ${status.emailMasked ?: ""}"))
                viewModel.emitEvent(BackupFinished)
                return
            }
            nextAsk = System.currentTimeMillis() + BACKUP_POLL_INTERVAL_MS
        }
        delay(BACKUP_POLL_TICK_MS)
    }
}

/** The signed-in account's backup status, signed for [uid]; null when the request fails. */
internal suspend fun backupStatusOrNull(uid: Long): BindStatusResp? = try {
    PixivApiHolder.shaftApi().backupStatus(uid)
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    null
}

/** Waits for the backup started at [launchTime] (ms) to be reported done by the server. */
internal suspend fun pollPendingBackup(launchTime: Long, viewModel: AccountViewModel) =
    pollBackupStatus(launchTime, viewModel)
