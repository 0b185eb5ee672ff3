/*
 * Requests an email verification code for the account screen. In backup mode it asks the server to
 * send a backup code and then moves to code entry. Otherwise it asks for a restore code and
 * continues only if a backup exists. Any exception is shown through errorMessage.
 */
package ceui.pixiv.ui.account

import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.shaftapi.EmailReq

/** 邮箱验证码流程：发码 / 校验邮箱是否有备份。 */
internal object AccountActionCoroutine {

    suspend fun AccountViewModel.runEmailCheck(state: AccountState) {
        val email = state.email
        try {
            if (state.mode == AccountMode.BACKUP) {
                val api = PixivApiHolder.shaftApi()
                api.sendBackupCode(EmailReq(email))
                sendCode(email)
            } else {
                val api = PixivApiHolder.shaftApi()
                val response = api.sendRestoreCode(EmailReq(email))
                // Restore mode moves on to code entry only when the server reports a stored
                // backup; otherwise only an error is shown.
                if (response.hasBackup) {
                    sendCode(email)
                } else {
                    showError("该邮箱还没有账号备份")
                }
            }
        } catch (e: Exception) {
            showError(errorMessage(e))
        }
    }

}
