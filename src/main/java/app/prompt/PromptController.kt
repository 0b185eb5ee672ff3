package app.prompt

import android.content.Context
import app.dialog.DialogUtils

/** Shows a prompt's text in a themed dialog (as the content of app.ui2.CustomContentView). */
class PromptController {

    companion object {
        /** [value] dp in pixels of [context]. */
        @JvmStatic
        fun dp(controller: PromptController, context: Context, value: Int): Int = DialogUtils.dpToPxInt(context, value)
    }
}
