package app.sync

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import ceui.pixiv.api.SyncApi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Syncs [entry] for the id [id] (launched in [owner]'s lifecycle scope) and tells the user
 * whether it went through.
 */
class SyncCoroutine(
    private val id: Long,
    private val owner: FragmentActivity,
    private val entry: SyncApi.Entry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = try {
            entry.sync(id)
            "Synced: " + entry.describe()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "Sync failed: " + (e.message ?: e.javaClass.simpleName)
        }
        Toast.makeText(owner, message, Toast.LENGTH_SHORT).show()
    }
}
