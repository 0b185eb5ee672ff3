package ceui.pixiv.ui.account

/**
 * What the e-mail backup screen shows: the tab, the e-mail and code typed, whether a request is
 * running, the last message (an error when [isError]) and whether a backup started earlier is
 * still awaited.
 */
data class AccountState(
    val mode: AccountMode,
    val email: String = "",
    val code: String = "",
    val isLoading: Boolean = false,
    val message: String? = null,
    val isError: Boolean = false,
    val codeError: String? = null,
    val isBackupPending: Boolean = false,
    val codeSent: Boolean = false,
    val bound: Boolean = false,
    val boundEmail: String? = null,
    val boundAt: Long = 0L,
    val checking: Boolean = false,
    val resendCooldown: Int = 0,
) {
    /** A code can be checked once an e-mail and a code are typed and no request is running. */
    val canVerify: Boolean
        get() = !isLoading && email.isNotBlank() && code.isNotBlank()

    /** A code can be asked for once an e-mail is typed, no request runs and no resend wait is left. */
    fun canRequestCode(): Boolean = !isLoading && email.isNotBlank() && resendCooldown <= 0

    fun canSubmit(): Boolean = canVerify
}
