/*
 * Holds one upscale job: its key, input file, label and model. It also holds LiveData for
 * progress, raw progress, status (starting at Idle) and a result file. Each public LiveData is the
 * same object as its Mutable counterpart.
 */
package app.callbacks

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class UpscaleTask(
    @JvmField val taskKey: String,
    val context: Context?,
    val inputFile: File,
    @JvmField val label: String?,
    val model: ModelType,
) {
    val progressMutable = MutableLiveData(0f)
    val progress: MutableLiveData<Float> = progressMutable
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others. Main.immediate
     * runs work at once when the caller is already on the main thread.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val rawProgressMutable = MutableLiveData(0f)
    val rawProgress: MutableLiveData<Float> = rawProgressMutable
    val stateMutable = MutableLiveData<UpscaleStatus>(UpscaleStatus.Idle)
    val state: MutableLiveData<UpscaleStatus> = stateMutable
    // Starts without a value, so observers are not called until one is posted.
    val messageMutable = MutableLiveData<File?>()
    @JvmField val message: MutableLiveData<File?> = messageMutable
}
