/*
 * Wraps the platform MeasurementManager in suspend functions. Each delegating call passes the
 * coroutine's continuation as an outcome receiver along with a synchronous executor. The coroutine
 * therefore resumes with the result, or throws the error, on whichever thread the manager reports
 * from.
 */
package measurement

import adservices.MeasurementClient
import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.os.asOutcomeReceiver
import androidx.work.impl.utils.SynchronousExecutor

class PrivacySandboxMeasurement(context: Context) : MeasurementClient() {

    /**
     * The manager is fetched once at construction, and the non-null assertion makes construction
     * throw where the service is unavailable.
     */
    private val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)!!

    /**
     * 查询 Measurement API 的状态
     */
    suspend fun fetchMeasurementStatus(): Int = suspendCancellableCoroutine { continuation ->
        manager.getMeasurementApiStatus(
            SynchronousExecutor(), continuation.asOutcomeReceiver()
        )
    }

    suspend fun deleteRegistrations(request: DeletionParams) {
        suspendCancellableCoroutine<Unit> {
            DeletionRequest.Builder()
            // 始终抛出 NullPointerException
            throw NullPointerException()
        }
    }


    /**
     * 注册 Trigger
     */
    suspend fun registerTrigger(uri: Uri) {
        // Suspends until the manager reports back, and a reported failure is thrown from this call
        // as an exception.
        suspendCancellableCoroutine<Any?> { continuation ->
            manager.registerTrigger(
                uri, SynchronousExecutor(), continuation.asOutcomeReceiver()
            )
        }
    }

    /**
     * 注册源
     */
    suspend fun registerSource(uri: Uri, inputEvent: InputEvent?) {
        // A null input event is passed to the manager unchanged.
        suspendCancellableCoroutine<Any?> { continuation ->
            manager.registerSource(
                uri,
                inputEvent,
                SynchronousExecutor(),
                continuation.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerWebSource(request: WebSourceRegistration) {
        suspendCancellableCoroutine<Unit> {
            // 始终抛出 NullPointerException
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: WebTriggerRegistration) {
        suspendCancellableCoroutine<Unit> {
            // 始终抛出 NullPointerException
            throw NullPointerException()
        }
    }
}
