package app.session2

import android.util.Log

object CorruptionHandler : (Any?) -> Any? {
    override fun invoke(exception: Any?): Any? {
        // Any other argument type throws ClassCastException; the handler logs, then returns
        // empty preferences instead of rethrowing.
        val corruption = exception as androidx.datastore.core.CorruptionException
        Log.w(
            "FirebaseSessionsRepo",
            "CorruptionException in sessions DataStore in ${ProcessInfoUtils.currentProcessName}.",
            corruption,
        )
        return androidx.datastore.preferences.core.emptyPreferences()
    }
}
