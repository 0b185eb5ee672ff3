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
) {
    /** A code can be checked once an e-mail and a code are typed and no request is running. */
    val canVerify: Boolean
        get() = !isLoading && email.isNotBlank() && code.isNotBlank()
}
