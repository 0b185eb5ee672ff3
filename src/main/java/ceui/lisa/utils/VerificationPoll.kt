package ceui.lisa.utils

import ceui.pixiv.ui.account.AccountMode
import ceui.pixiv.ui.account.AccountViewModel
import ceui.pixiv.ui.account.pollBackupStatus

/**
 * After a backup code was mailed, while the screen waits at the code step: watches for the server
 * to report the signed-in account backed up from now on (the code confirmed elsewhere), then the
 * view model's screen is told. A restore has nothing to wait for on the server, so it returns at
 * once.
 */
suspend fun pollVerification(viewModel: AccountViewModel) {
    if (viewModel.currentState.mode != AccountMode.BACKUP) return
    pollBackupStatus(System.currentTimeMillis(), viewModel)
}
