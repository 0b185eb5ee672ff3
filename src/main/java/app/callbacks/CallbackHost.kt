package app.callbacks

/** The process's one callback host; the dialogs' listeners read it before dismissing. */
object CallbackHost {
    @JvmStatic
    val shared: CallbackHost get() = this
}
