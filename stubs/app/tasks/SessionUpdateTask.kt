// Plain stand-in for the Firebase sessions library's session-update block (firebase-sessions is
// not served here): it would hand the new session to the library's subscribers; kind 1 is the one
// that app.session.MessageHandler launches.
package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SessionUpdateTask(val kind: Int, val session: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
