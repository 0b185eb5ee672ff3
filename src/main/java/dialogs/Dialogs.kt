package dialogs

/** Builds the app's dialogs. */
object Dialogs {
    @JvmStatic
    fun create(builder: DialogBuilder): AppDialog = AppDialog(builder.context).apply { bind(builder) }
}
