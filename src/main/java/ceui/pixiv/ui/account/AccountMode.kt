package ceui.pixiv.ui.account

/** The two tabs of the e-mail backup screen: back the signed-in account up, or restore one. */
enum class AccountMode {
    BACKUP,
    RESTORE,
}
