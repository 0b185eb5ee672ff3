package app.synonym

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextChecks {
    /** Whether a dialog can still be shown on [context]: its activity, if any, is neither finishing nor destroyed. */
    @JvmStatic
    fun isUsable(context: Context): Boolean {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return !c.isFinishing && !c.isDestroyed
            c = c.baseContext
        }
        return true
    }
}
