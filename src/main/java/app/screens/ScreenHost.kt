package app.screens

/** The process's one screen host; the dialogs' listeners read it before dismissing. */
object ScreenHost {
    @JvmStatic
    val shared: ScreenHost get() = this
}
