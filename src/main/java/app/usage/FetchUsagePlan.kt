/*
 * Runs a coroutine body that asks the checkout service for the fragment's chosen plan and then
 * updates the fragment with the outcome. On first entry it builds a client description and calls
 * ShaftApiClient.fetch with itself as continuation. If that call suspends, a later resume in
 * branch 1 picks up the result instead. It then clears pendingPlan, re-renders the plan cards with
 * a palette taken from the theme, and opens the returned URL or shows a toast. create and invoke
 * give each launch its own copy holding userId, request and fragment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.usage

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.pshaft.R
import ceui.pixiv.shaftapi.CheckoutClientInfo
import ceui.pixiv.shaftapi.OperationResult
import ceui.pixiv.shaftapi.PlanInfo
import ceui.pixiv.shaftapi.RequestContext
import ceui.pixiv.shaftapi.ShaftApiClient
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.theme.ColorPalette
import common.AppContext

class FetchUsagePlan(
  @JvmField val userId: Long,
  @JvmField val request: ItemLoadCoroutine,
  @JvmField val fragment: UsageFragment,
  continuation: Continuation<Any?>?,
) :
  SuspendLambda(2, continuation),
  Function2<CoroutineScope?, Continuation<Unit?>, Any?> {
  /**
   * Records which step to resume at: 0 means the request has not started, 1 means its result is
   * being delivered.
   */
  @JvmField var label: Int = 0

  // State machine: label 0 starts the checkout request, label 1 resumes with its result.
  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    val suspended: Any = COROUTINE_SUSPENDED
    // Holds the resumed value in branch 1; on the direct path from branch 0 it is replaced by the
    // fetch return value.
    var outcome: Any? = `$result`.getOrNull()
    when (this.label) {
      0 -> {
        `$result`.throwOnFailure()
        val requestContext: RequestContext = PixivApiHolder.requestContext()
        val userId: Long = this.userId
        val planId: String = this.request.planId
        val client: CheckoutClientInfo =
          CheckoutClientInfo(
            "4.9.3",
            42600,
            "usage_page",
            Build.MODEL,
            Locale.getDefault().toLanguageTag(),
            Build.VERSION.RELEASE,
          )
        // Set before the call so that a resume lands in branch 1 rather than sending the request
        // again.
        this.label = 1
        outcome = ShaftApiClient.fetch(requestContext, userId, planId, 1, client, this)
        if (outcome === suspended) {
          return suspended
        }
      }

      1 -> `$result`.throwOnFailure()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    // Throws ClassCastException if the fetch produced anything other than an OperationResult.
    val result: OperationResult = outcome as OperationResult
    // Cleared before branching, so it is reset whatever the outcome.
    this.fragment.pendingPlan = null
    val context: Context = this.fragment.contextOf()
    val attr: TypedValue = TypedValue()
    context.getTheme().resolveAttribute(R.attr.colorPrimary, attr, true)
    // The mask keeps two bits of uiMode, and isDark is true only when they equal 32; for example,
    // uiMode 33 gives 33 and 48 = 32, so isDark is true.
    val isDark: Boolean = (context.getResources().getConfiguration().uiMode and 48) == 32
    this.fragment.renderPlanCards(ColorPalette(attr.data, isDark))
    if (result is OperationResult.Success) {
      // pendingSince and pendingOwned are set only when openInBrowser returns true; a false return
      // leaves them as they were.
      if (this.fragment.openInBrowser((result as OperationResult.Success).url)) {
        this.fragment.pendingSince = SystemClock.elapsedRealtime()
        val plan: PlanInfo? = this.fragment.currentPlan
        // Captures owned and tierId from currentPlan as it is now, or stores null when there is no
        // current plan.
        this.fragment.pendingOwned = if (plan != null)
          Pair(plan.owned, plan.tierId)
          else
          null
      }
    } else if (result == OperationResult.Unavailable) {
      AppContext.toast(this.fragment.getString(R.string.nana7mi_usage_plan_unavailable))
    } else {
      // Any result that is not Success, Unavailable or Failure throws instead of being silently
      // ignored.
      if (result !is OperationResult.Failure) {
        throw NoWhenBranchMatchedException()
      }

      AppContext.toast(this.fragment.getString(R.string.nana7mi_usage_plan_checkout_failed))
    }

    return Unit
  }

  override fun create(`value`: Any?, `completion`: Continuation<*>): Continuation<Unit> {
    return FetchUsagePlan(this.userId, this.request, this.fragment, completion as Continuation<Any?>)
  }

  override operator fun invoke(p1: CoroutineScope?, p2: Continuation<Unit?>): Any? {
    return (this.create(p1, p2) as FetchUsagePlan).invokeSuspend(Result.success(Unit))
  }
}
