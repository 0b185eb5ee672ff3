package ceui.pixiv.ui.account

/** One-off events of the e-mail backup screen, sent by [AccountViewModel.eventFlow]. */
sealed interface AccountEvent

/** Shows [message] as a short toast. */
data class ShowToast(val message: String) : AccountEvent

/** The account was backed up: the screen may close. */
object BackupFinished : AccountEvent

/** A backup was restored and saved as the signed-in account of [uid]. */
data class RestoreSucceeded(val uid: Long) : AccountEvent

/** A code was sent: the form moves on to the code field. */
object SubmitForm : AccountEvent

/** The state holds a new error message, to be shown as a long toast. */
object MsgLongToast : AccountEvent
