package ceui.pixiv.ui.account

/** Listens for the account picked on [fragment]. */
class AccountSwitchListener(@JvmField val fragment: AccountSwitchFragment)
