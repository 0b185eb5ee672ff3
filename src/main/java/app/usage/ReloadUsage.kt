/*
 * Wraps one call to fragment.loadUsageData as a launchable coroutine body, passing cacheTimeMs,
 * forceRefresh and showLoading through unchanged. The first run sets label to 1 and calls the
 * loader with itself as continuation, returning COROUTINE_SUSPENDED if the loader does. On resume
 * it only rethrows a failure. The loader's own return value is discarded and Unit is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.usage

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ReloadUsage(
  @JvmField val fragment: UsageFragment,
  @JvmField val cacheTimeMs: Long,
  @JvmField val forceRefresh: Boolean,
  @JvmField val showLoading: Boolean,
  continuation: Continuation<Any?>?,
) :
  SuspendLambda(2, continuation),
  Function2<CoroutineScope?, Continuation<Unit?>, Any?> {
  @JvmField var label: Int = 0

  // State machine: label 0 starts the load, label 1 resumes after it suspended.
  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    when (this.label) {
      0 -> {
        `$result`.throwOnFailure()
        // Set before the call so that a resume goes to branch 1 rather than loading again.
        this.label = 1
        val outcome: Any? = this.fragment.loadUsageData(this.cacheTimeMs, this.forceRefresh, this.showLoading, this)
        if (outcome === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }

      1 -> `$result`.throwOnFailure()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    return Unit
  }

  override fun create(`value`: Any?, `completion`: Continuation<*>): Continuation<Unit> {
    // Each launch gets a new instance starting at label 0, so one body is never resumed twice.
    return ReloadUsage(
      this.fragment,
      this.cacheTimeMs,
      this.forceRefresh,
      this.showLoading,
      completion as Continuation<Any?>,
    )
  }

  override operator fun invoke(p1: CoroutineScope?, p2: Continuation<Unit?>): Any? {
    return (this.create(p1, p2) as ReloadUsage).invokeSuspend(Result.success(Unit))
  }
}
