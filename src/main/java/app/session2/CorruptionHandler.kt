package app.session2

import android.util.Log

object CorruptionHandler : (Any?) -> Any? {
    override fun invoke(exception: Any?): Any? {
        // Any other argument type throws ClassCastException; the handler logs, then returns
        // i1.b_2(true) instead of rethrowing.
        val corruption = exception as f1.a_2
        Log.w(
            "FirebaseSessionsRepo",
            "CorruptionException in sessions DataStore in ${ProcessInfoUtils.currentProcessName}.",
            corruption,
        )
        return i1.b_2(true)
    }
}
