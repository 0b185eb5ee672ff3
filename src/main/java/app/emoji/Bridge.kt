/*
 * Holds one untyped value in `unwrap` and implements several unrelated interfaces over it, so each
 * method casts `unwrap` to the one type it needs, and the constructor used decides which methods
 * can work. The constructors build that value: a storage object chosen by a kind code, a
 * configured connection pool, a window-insets controller picked by API level, or any value passed
 * in. The image-loading path runs `executeRequest`, which sets up a lifecycle-bound delegate, runs
 * the interceptor chain and hands the outcome to `completeRequest` or `buildFailure`. Other
 * methods read chat-fragment views, feed integers into a digest, update LiveData states or close
 * idle pooled connections.
 */
package app.emoji

import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView

import app.image.codec.KeyUpdater

import app.illust.DispatchTask

import ceui.lisa.activities.OutWakeActivity
import ceui.lisa.activities.TemplateActivity

import app.chat.ChatFragment

import com.tencent.mmkv.MMKV

import app.connection.PooledConnection

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper

import delegate.BasicRequestDelegate
import delegate.RequestDelegate
import delegate.TargetRequestDelegate

import app.dialog.DialogItemListener
import app.dialog.DialogHandle

import app.viewer.ImageLoader
import image.SortComparator

import insets.InsetsControllerApi30

import insetscompat.InsetsControllerLegacy

import intercept.InterceptorChain

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.job
import kotlin.reflect.KClass

import lifecycleutil.awaitStarted

import app.support.LogLevel
import logging.ReportedException

import okhttp3.internal.closeQuietly
import netutil.ClientNames.clientName

import panel.EmojiPanelHost

import app.lifecycle.ConnectionPool

import app.image.decode.DecodeResult
import request.ErrorResult
import request.IgnoredException
import request.ImageRequest
import request.RequestContext
import request.SuccessResult
import request.UriInvalidException

import requestfactory.createRequestContext

import slide.SlideListener
import slide.SlideState

import tasks.CleanupTask
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelInitializer

/**
 * Calling a method whose cast does not match the wrapped value fails with a cast exception, so
 * each Bridge instance serves only the roles its constructor set up.
 */
class Bridge : EmojiPanelHost, ObjectConstructor<Any?>, KeyUpdater, DialogItemListener, SlideListener {
	@JvmField
	var unwrap: Any? = null

	constructor(value: Any?) {
		this.unwrap = value
	}

	/**
	 * Kind 8 wraps the default MMKV instance, 9 a LinkedHashMap for the ViewModel initializer
	 * methods, 10 a four-byte ByteBuffer for `update`, 11 a LinkedHashSet, and any other kind a
	 * ConcurrentHashMap as used by `updateValue`.
	 */
	constructor(kind: Int) {
		this.unwrap = when (kind) {
			8 -> MMKV.defaultMMKV()
			9 -> LinkedHashMap<Any?, Any?>()
			10 -> ByteBuffer.allocate(Int.SIZE_BYTES)
			11 -> LinkedHashSet<Any?>()
			else -> {
				val map = ConcurrentHashMap<Any?, Any?>()
				ConcurrentHashMap<Any?, Any?>()
				ConcurrentHashMap<Any?, Any?>()
				map
			}
		}
	}

	/**
	 * Keep-alive is stored in nanoseconds, so 5 with MINUTES gives 300,000,000,000. The queue from
	 * the shared TaskRunner is stored in `routeDatabase`, which `closeIdleConnections` cancels. A
	 * keep-alive of zero or less throws, and `unwrap` stays unset.
	 */
	constructor(maxIdleConnections: Int, keepAliveDuration: Long, timeUnit: TimeUnit) {
		val scheduler = TaskRunner.INSTANCE
		val pool = ConnectionPool()
		pool.connectionLimit = maxIdleConnections
		pool.lastCleanupNanos = timeUnit.toNanos(keepAliveDuration)
		pool.routeDatabase = scheduler.newQueue()
		val taskName = "$clientName ConnectionPool"
		pool.executor = CleanupTask(pool, taskName)
		pool.connections = ConcurrentLinkedQueue<PooledConnection>()
		if (keepAliveDuration <= 0L) {
			throw IllegalArgumentException("keepAliveDuration <= 0: $keepAliveDuration")
		}
		this.unwrap = pool
	}

	/**
	 * 如果 API 等级 >= 30，则使用 [InsetsControllerApi30]，否则使用 [InsetsControllerLegacy]
	 */
	constructor(view: View) {
		// `Build.VERSION_CODES.R` is API 30, so API 30 and above get the newer controller.
		this.unwrap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			val controller = InsetsControllerApi30(view)
			controller.view = view
			controller
		} else {
			InsetsControllerLegacy(view)
		}
	}

	/**
	 * Leaves `unwrap` null, so it must be assigned before any method that casts it.
	 */
	constructor() {
	}

	/**
	 * This and the other view getters read the fragment's binding on each call, so they return
	 * whatever views the binding holds at that moment.
	 */
	override fun getEmojiPanel(): View {
		return (unwrap as ChatFragment).binding.emojiPanel
	}

	/**
	 * A null value returns before the key bytes are added, leaving the digest untouched. Otherwise
	 * the key comes first, then the int as four big-endian bytes: 258 adds 00 00 01 02. Position
	 * is reset because `putInt` advances it, and a second put on a four-byte buffer would
	 * overflow. The lock covers the shared buffer between callers.
	 */
	override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
		val number = value as Int? ?: return
		digest.update(keyBytes)
		synchronized(unwrap as ByteBuffer) {
			(unwrap as ByteBuffer).position(0)
			digest.update((unwrap as ByteBuffer).putInt(number).array())
		}
	}

	/**
	 * This slide callback and the ones below do nothing.
	 */
	override fun onSlideStart(state: SlideState?) {
	}

	override fun onStateChanged(state: SlideState) {
	}

	override fun getRootLayout(): View {
		return (unwrap as ChatFragment).binding.root
	}

	override fun onPageScrolled(position: Int, offset: Float) {
	}

	override fun onPageChanged(position: Int) {
	}

	override fun onScrollStateChanged(state: Int) {
	}

	override fun onStateSaved(state: SlideState) {
	}

	override fun getEmojiButton(): ImageView {
		return (unwrap as ChatFragment).binding.btnEmoji
	}

	override fun getRecyclerView(): RecyclerView {
		return (unwrap as ChatFragment).binding.recyclerView
	}

	override fun scrollListToStart() {
		(unwrap as ChatFragment).binding.recyclerView.scrollToPosition(0)
	}

	/**
	 * Each class may be registered once; a second add throws. The LinkedHashMap keeps insertion
	 * order, and `buildInitializers` passes initializers on in that order.
	 */
	fun addInitializer(clazz: KClass<out ViewModel>, initializer: (CreationExtras) -> ViewModel) {
		val vmInitializers = unwrap as LinkedHashMap<KClass<out ViewModel>, ViewModelInitializer<*>>
		if (vmInitializers.containsKey(clazz)) {
			val message = "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}.".toString()
			throw IllegalArgumentException(message)
		}
		val viewModelInitializer: ViewModelInitializer<*> = ViewModelInitializer(clazz as KClass<ViewModel>, initializer)
		vmInitializers[clazz] = viewModelInitializer
	}

	/**
	 * Calls the wrapped no-argument constructor. For InvocationTargetException the wrapped cause
	 * is attached, so the error shows the constructor's own exception, not the reflection wrapper.
	 */
	override fun construct(): Any? {
		val ctor = unwrap as Constructor<*>
		try {
			return ctor.newInstance()
		} catch (e: InstantiationException) {
			throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor) + "' with no args", e)
		} catch (e: InvocationTargetException) {
			throw RuntimeException(
				"Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor) + "' with no args",
				e.cause
			)
		} catch (e: IllegalAccessException) {
			throw RuntimeException(
				"Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
				e
			)
		}
	}

	/**
	 * The chosen item is ignored. The same page opens through TemplateActivity, built from the
	 * activity's `mContext`.
	 */
	override fun onSelected(handle: DialogHandle) {
		val activity = unwrap as OutWakeActivity
		val intent = Intent(activity.mContext, TemplateActivity::class.java)
		intent.putExtra("dataType", "网页链接")
		intent.putExtra("url", "https://www.pixiv.net/settings/viewing")
		activity.startActivity(intent)
	}

	/**
	 * `toTypedArray` copies the current values, so initializers added later do not reach a factory
	 * that was already built.
	 */
	fun buildInitializers(): ViewModelFactory {
		val vmInitializers = unwrap as LinkedHashMap<KClass<out ViewModel>, ViewModelInitializer<*>>
		return ViewModelFactory(*vmInitializers.values.toTypedArray())
	}

	/**
	 * Only connections with no calls are removed and marked `noNewExchanges`. Their sockets close
	 * after the lock is released, so socket I/O does not hold the connection's monitor. Busy
	 * connections stay in the queue.
	 */
	fun closeIdleConnections() {
		val pool = unwrap as ConnectionPool
		val iterator = (pool.connections as ConcurrentLinkedQueue<*>).iterator()
		while (iterator.hasNext()) {
			val connection = iterator.next() as PooledConnection
			val socketToClose = synchronized(connection) {
				if (connection.calls.isEmpty()) {
					iterator.remove()
					connection.noNewExchanges = true
					connection.socket!!
				} else {
					null
				}
			}
			if (socketToClose != null) {
				socketToClose.closeQuietly()
			}
		}
		// When nothing is pooled anymore, all tasks on the pool's queue are cancelled.
		if ((pool.connections as ConcurrentLinkedQueue<*>).isEmpty()) {
			(pool.routeDatabase as TaskQueue).cancelAll()
		}
	}

	/**
	 * Runs [request] on the main thread through the loader's interceptors and returns either a
	 * [SuccessResult] or an [ErrorResult]. Cancellation is rethrown.
	 */
	suspend fun executeRequest(request: ImageRequest, waitForLifecycle: Boolean): Any {
		val loader = unwrap as ImageLoader
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw IllegalStateException("This method must be executed in the UI thread")
		}
		val job = coroutineContext.job
		val target = request.target
		// A request with a target gets a delegate bound to it; otherwise a basic delegate holds
		// only the loader, request and job.
		val delegate: RequestDelegate = (if (target != null) TargetRequestDelegate(loader, request, target, job) else null)
			?: BasicRequestDelegate(loader, request, null, job)
		delegate.prepare()
		var context: RequestContext? = null
		val success = try {
			val lifecycle: Lifecycle = request.lifecycleResolver.resolve()
			delegate.lifecycle = lifecycle
			lifecycle.addObserver(delegate)
			val delegateTarget = delegate.target
			if (delegateTarget != null) {
				val manager = delegateTarget.requestManager
				if (manager != null) {
					// Detach the delegate that previously owned this target
					val previous = manager.currentDelegate
					// Cancelling the earlier job and dropping its observers stops an older request
					// for the same target from still delivering into it.
					if (previous != null) {
						previous.job.cancel(null)
						val previousTarget = previous.target
						if (previousTarget is DefaultLifecycleObserver) {
							previous.lifecycle?.removeObserver(previousTarget as LifecycleObserver)
						}
						previous.lifecycle?.removeObserver(previous)
					}
					manager.currentDelegate = delegate
					delegate.onViewAttachedChanged(manager.view.isAttachedToWindow)
				}
				// Removing before adding keeps the target registered once, even when it was
				// already observing this lifecycle.
				if (delegateTarget is DefaultLifecycleObserver) {
					val observer = delegateTarget as LifecycleObserver
					lifecycle.removeObserver(observer)
					lifecycle.addObserver(observer)
				}
			}
			// Suspends until the lifecycle reaches at least STARTED; cancellation while waiting
			// goes to the cancel branch below.
			if (waitForLifecycle) {
				lifecycle.awaitStarted()
			}

			val requestContext = createRequestContext(loader, request)
			context = requestContext
			val startedRequest = requestContext.request
			startedRequest.listener?.onStart(startedRequest)
			val logger = requestContext.loader.observer
			if (logger.isLoggable(LogLevel.Debug)) {
				val message = "Request started. '" + requestContext.logKey() + "'"
				logger.pipeline.log(LogLevel.Debug, message, null)
			}
			val uri = request.uri.value
			// An empty or whitespace-only URI throws here, and the catch turns it into an
			// ErrorResult rather than letting it escape.
			if (uri.isEmpty() || uri.isBlank()) {
				throw UriInvalidException("Request uri is empty or blank")
			}

			val defaultInterceptors = loader.components.registry.interceptors
			val contextRequest = requestContext.request
			val extraInterceptors = contextRequest.componentRegistry?.interceptors?.takeIf { it.isNotEmpty() }
			// Request-level interceptors are merged with the loader's and sorted together; with
			// none, the loader's list is used unchanged.
			val interceptors = if (extraInterceptors != null) {
				(extraInterceptors + defaultInterceptors).sortedWith(SortComparator(3))
			} else {
				defaultInterceptors
			}
			val chain = InterceptorChain(requestContext, interceptors, 0, 1)
			val result = chain.proceed(requestContext.request)
			// A failed Result rethrows its exception so the catch below handles it the same way as
			// errors thrown directly.
			val decodeResult = result.getOrNull() ?: throw result.exceptionOrNull()!!
			completeRequest(requestContext, decodeResult)
		} catch (e: Throwable) {
			try {
				if (e is CancellationException) {
					val canceledRequest = context?.request ?: request
					val logger = loader.observer
					if (logger.isLoggable(LogLevel.Debug)) {
						val logKey = context?.logKey() ?: request.key
						val message = "Request canceled. '$logKey'"
						logger.pipeline.log(LogLevel.Debug, message, null)
					}
					canceledRequest.listener?.onCancel(canceledRequest)
					throw e
				}
				return buildFailure(loader, request, context, e)
			} finally {
				delegate.finish()
			}
		}
		delegate.finish()
		return success
	}

	override fun getInputField(): View {
		return (unwrap as ChatFragment).binding.etInput
	}

	companion object {

		@JvmStatic
		fun completeRequest(context: RequestContext, decodeResult: DecodeResult): SuccessResult {
			val request = context.request
			val image = decodeResult.image
			val success = SuccessResult(
				request, image, context.cacheKey.value, context.memoryCacheKey.value,
				context.resultCacheKey.value, context.downloadCacheKey.value,
				decodeResult.imageInfo, decodeResult.dataFrom, decodeResult.resize,
				decodeResult.transformeds, decodeResult.extras
			)

			val target = request.target
			val loader = context.loader
			val successImage = success.image
			if (target != null && successImage != null) {
				target.onSuccess(request, successImage)
			}
			request.listener?.onSuccess(request, success)

			loader.observer.debugLazy { DispatchTask(success, 25, context)() as String }

			return success
		}

		@JvmStatic
		fun buildFailure(loader: ImageLoader, request: ImageRequest, context: RequestContext?, error: Throwable): ErrorResult {
			val logger = loader.observer
			val failedRequest = context?.request ?: request
			val errorResult = ErrorResult(failedRequest, error)
			failedRequest.listener?.onError(failedRequest, errorResult)

			val msg = "Request failed. '${error.message}'. '${context?.logKey() ?: request.key}'"
			if (error is IgnoredException) {
				if (logger.isLoggable(LogLevel.Debug)) {
					logger.pipeline.log(LogLevel.Debug, msg, null)
				}
				return errorResult
			}
			if (error is ReportedException) {
				if (logger.isLoggable(LogLevel.Error)) {
					logger.pipeline.log(LogLevel.Error, msg, null)
				}
				return errorResult
			}
			logger.error(error, msg)
			return errorResult
		}
	}

	/**
	 * Stored under a fixed key in the wrapped MMKV instance, so each call replaces the previous
	 * verifier.
	 */
	fun savePkceVerifier(verifier: String) {
		(unwrap as MMKV).encode("pixiv_oauth_pkce_verifier", verifier)
	}

	/**
	 * Returns null when the key is absent, which keeps "not configured" separate from an explicit
	 * false.
	 */
	fun getFirebaseSessionsEnabled(): Boolean? {
		val metaData: BaseBundle = unwrap as Bundle
		return if (metaData.containsKey("firebase_sessions_enabled")) {
			metaData.getBoolean("firebase_sessions_enabled")
		} else {
			null
		}
	}

	/**
	 * With mode 1 an existing entry changes only while its value is 0. Mode 2 always overwrites.
	 * Other modes overwrite unless the current value is 3 or 4 and the new state is 2: current 3
	 * with state 2 stays 3, while state 1 becomes 1. Setting `value` on a MutableLiveData must
	 * happen on the main thread.
	 */
	fun updateValue(state: Int, id: Long, mode: Int) {
		val updater = unwrap as ConcurrentHashMap<Long, MutableLiveData<Int>>
		val imm = updater.get(id)
		// Missing ids always get a new MutableLiveData(state), whatever the mode; the modes differ only for
		// existing entries.
		if (mode != 1) {
			if (mode == 2) {
				if (imm != null) {
					imm.value = state
					return
				}
				updater.put(id, MutableLiveData(state));
				return
			}
			if (imm == null) {
				updater.put(id, MutableLiveData(state));
				return
			}
			val type = imm.value as Int
			if (type != 3 && type != 4 || state != 2) {
				imm.value = state
				return
			}
		} else {
			if (imm == null) {
				updater.put(id, MutableLiveData(state));
				return
			}
			val type = imm.value as Int?
			if (type != null && type == 0) {
				imm.value = state
			}
		}
	}

}
