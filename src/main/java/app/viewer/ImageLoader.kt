package app.viewer

import android.content.Context
import android.os.Looper

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import cache.RequestQueue
import app.download2.ProviderFactory
import app.ai.upscale.CommonHelpers
import dispose.RefHolder
import app.internal.helpers.MultiTypeHolder
import memory.LoaderReference
import request.Disposable
import request.ImageRequest
import results.DoneDisposable
import app.support.Logger2
import support.SystemCallbacks
import tasks.SuspendBlock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Runs image requests in its own coroutine scope and binds each request
 * to the request manager of its view target, if it has one.
 */
class ImageLoader(
    @JvmField val context: Context,
    @JvmField val observer: Logger2,
    @JvmField val ioScope: CoroutineScope,
    @JvmField val queue: Lazy<RequestQueue>,
    @JvmField val memoryCache: Lazy<*>,
    @JvmField val diskCache: Lazy<*>,
    decoderPool: TaskGroup,
) {

    // Looked up by name through an AtomicIntegerFieldUpdater.
    @Volatile
    @JvmField
    var e: Int = 0

    @JvmField
    val reference = LoaderReference(this)

    @JvmField
    val scope: CoroutineScope

    init {
        // One failing request must not cancel the whole scope. Work starts on the immediate main
        // dispatcher, and uncaught errors go to LoaderExceptionHandler for this loader.
        val job = SupervisorJob()
        val defaultDispatcher = Dispatchers.Default
        scope = CoroutineScope(
            job.plus(Dispatchers.Main.immediate).plus(LoaderExceptionHandler(this))
        )
    }

    @JvmField
    val components = ComponentHolder(decoderPool)

    @JvmField
    val dispatchers: CoroutineDispatcher

    init {
        val systemCallbacks = SystemCallbacks(this)
        val io = Dispatchers.IO
        io.limitedParallelism(10)
        // Decoding work shares the IO pool but runs at most 4 tasks at a time.
        dispatchers = io.limitedParallelism(4)
        CommonHelpers.requireNonActivity(context)
        // The loader reference may already be cleared. Component callbacks are registered only
        // while it still holds a loader.
        val loader = systemCallbacks.loaderRef.get() as ImageLoader?
        if (loader != null) {
            val loaderContext = loader.context
            MultiTypeHolder(loaderContext)
            loaderContext.registerComponentCallbacks(systemCallbacks.componentCallbacks)
        }
        observer.debugLazy { ProviderFactory(3, this)() as String }
    }

    /**
     * Starts [request] in [scope]. A restarted request on the main thread reuses
     * the target's current disposable; otherwise the previous job is cancelled.
     */
    fun execute(request: ImageRequest): Disposable {
        // The job starts before the request manager is checked, so every return path below refers
        // to a running job.
        val job = scope.async(block = SuspendBlock(this, request, null, 8))
        val manager = request.target?.requestManager
        if (manager != null) {
            val current = synchronized(manager.lock) {
                val current = manager.currentDisposable
                // The existing disposable is reused only for a restart on the main thread.
                // Otherwise the previous job is cancelled and a fresh disposable replaces it.
                if (current == null || Looper.myLooper() != Looper.getMainLooper() || !manager.isRestart) {
                    manager.currentJob?.cancel(null)
                    manager.currentJob = null
                    val created = RefHolder(18)
                    created.job = job
                    manager.currentDisposable = created
                    // Returning here leaves the synchronized block, so the lock is released.
                    return created
                }
                // The restart flag is consumed, so only one execute call reuses the disposable.
                manager.isRestart = false
                current.job = job
                current
            }
            return current
        }
        // Without a request manager nothing else keeps the job, and the caller gets a new
        // DoneDisposable that holds it.
        return DoneDisposable(20, job)
    }

    fun requestQueue(): RequestQueue {
        return queue.value
    }

    companion object {
        init {
            // The name must match the @Volatile Int field e, or newUpdater throws during class
            // initialisation.
            AtomicIntegerFieldUpdater.newUpdater(ImageLoader::class.java, "e")
        }
    }
}
