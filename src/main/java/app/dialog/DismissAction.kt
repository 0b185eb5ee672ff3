package app.dialog

/** Closes a dialog. */
interface DismissAction {
    fun dismiss(handle: DialogHandle)
}
