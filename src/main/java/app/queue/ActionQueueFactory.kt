package app.queue

import android.content.Context
import app.ai.upscale.UpscaleHolder
import app.session2.InsetsDismissHandler
import ceui.lisa.database.RefreshCallback

object ActionQueueFactory {
	/**
	 * One instance lives on this object and is handed to every queue created.
	 */
	val cache = InsetsDismissHandler(25)
	fun create(
		context: Context,
		map: Map<*, *>,
		policy: QueuePolicy,
		onQueueEmpty: ki.l_2,
		onStoreChanged: ki.l_2,
		onIdleTimeout: ki.p_2,
		dbName: String = "pixiv_action_queue.db",
		refreshCallback: RefreshCallback = RefreshCallback(16),
	): ActionQueue {
		val job = vi.a0_2.f()
		val scope = vi.a0_2.c(lf.t1_2.K(job, kotlinx.coroutines.Dispatchers.IO))
		// The store gets the application context, never the caller's own context.
		val store = UpscaleHolder(context.applicationContext, dbName)
		val sharedCache = cache
		return ActionQueue(store = store, handlers = map, policy, sharedCache, onQueueEmpty = onQueueEmpty, onStoreChanged = onStoreChanged, scope = scope, onIdleTimeout = onIdleTimeout, onAccessToken = refreshCallback)
	}
}
