package app.toast

import common.AppContext

object ToastHelper {
    /** Shows [message] in a toast (from any thread). */
    @JvmStatic
    fun show(message: String) = AppContext.showToast(message)
}
