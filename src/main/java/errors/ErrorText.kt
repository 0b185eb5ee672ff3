package errors

import android.content.Context

/** The text a toast shows for a failure. */
object ErrorText {
    @JvmStatic
    fun describe(context: Context, error: Throwable): String =
        error.localizedMessage?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName
}
