/*
 * Builds an ActionQueue backed by an ActionStore opened on the application context, with its own
 * coroutine scope that uses Dispatchers.IO. The caller's compiled suspend blocks are wrapped
 * through callSuspend into the lambdas the queue expects, and the error callback is forwarded
 * unchanged.
 */
package app.queue

import android.content.Context
import app.queue.db.ActionStore
import java.util.Random
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object ActionQueueFactory {
	/**
	 * One Random instance shared by every queue this object creates, passed in as the queue's
	 * random source.
	 */
	val cache = Random()
	fun create(
		context: Context,
		map: Map<*, *>,
		policy: QueuePolicy,
		isEnabled: ki.l_2,
		ownerProvider: ki.l_2,
		onError: (Any?, Any?) -> Any?,
		dbName: String = "pixiv_action_queue.db",
		clock: () -> Long = System::currentTimeMillis,
	): ActionQueue {
		val job = vi.a0_2.f()
		val scope = vi.a0_2.c(lf.t1_2.K(job, kotlinx.coroutines.Dispatchers.IO))
		// The application context is used rather than the given one, so the store keeps no
		// reference to a shorter-lived context.
		val store = ActionStore(context.applicationContext, dbName)
		val sharedCache = cache
		return ActionQueue(
			store = store,
			handlers = map,
			policy = policy,
			random = sharedCache,
			isEnabled = { callSuspend(isEnabled) as Boolean },
			ownerProvider = { callSuspend(ownerProvider).toString() },
			scope = scope,
			onError = { message, error -> onError(message, error) },
			clock = clock,
		)
	}

	/** Calls a compiled suspend block of no arguments (one that takes its continuation). */
	private suspend fun callSuspend(block: ki.l_2): Any? =
		suspendCoroutineUninterceptedOrReturn { continuation -> block.j(continuation) }
}
