package app.dialog

import android.app.Dialog
import android.content.Context

/**
 * A themed dialog as built and shown by [ThemedDialogBuilder]; its actions get it back so that
 * they can dismiss it.
 */
class DialogHandle(context: Context, themeResId: Int) : Dialog(context, themeResId)
