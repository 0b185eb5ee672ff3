package app.usage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.UsagePageBinding
import app.theme.ColorPalette
import app.view.onClick
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.pshaft.R
import ceui.pixiv.shaftapi.FetchResult
import ceui.pixiv.shaftapi.Nana7miQuotaWindow
import ceui.pixiv.shaftapi.PlanInfo
import ceui.pixiv.shaftapi.ShaftApiClient
import common.AppContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import plan.PlanStore
import session.SessionHolder

/**
 * The usage and plan screen (fragment_nana7mi_usage): the account's plan and quota windows, its
 * cloud translation allowance, the plans on offer (a tap starts a checkout in the browser) and the
 * entry to claim a paid order. Returning from a checkout reloads, until the plan changed.
 */
class UsageFragment : Fragment() {

    private var binding: UsagePageBinding? = null

    /** The plan whose checkout runs; the plan rows take no tap meanwhile. */
    @JvmField var pendingPlan: ItemLoadCoroutine? = null

    /** When the last checkout opened the browser (elapsed realtime), 0 when none is pending. */
    @JvmField var pendingSince: Long = 0L

    /** The owned tier and plan key when that checkout started; null when there was no plan. */
    @JvmField var pendingOwned: Pair<String?, String?>? = null

    /** The account's plan as last loaded; null for no plan. */
    @JvmField var currentPlan: PlanInfo? = null

    /** The poll of the pending order that a return from the browser started, while it runs. */
    private var pendingPoll: Job? = null

    private var usage: FetchResult.Success? = null
    private var translate: FetchResult? = null
    private var loadedAt = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = c1.d_2.c<UsagePageBinding>(R.layout.fragment_nana7mi_usage, inflater, container, false)
        binding = inflated
        return inflated.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.toolbar.setTitle(R.string.layouts_usage)
        b.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The layout's views under the binding's shared names: usage_rows is actionRow,
        // translate_rows footerRow, plan_rows contentRow, claim_entry titleText, error_state
        // headerRow, error_text countText and error_action subtitleText.
        b.actionRow.orientation = LinearLayout.VERTICAL
        b.footerRow.orientation = LinearLayout.VERTICAL
        b.contentRow.orientation = LinearLayout.VERTICAL
        b.refreshLayout.setOnRefreshListener { reload(0L, true, false) }
        b.subtitleText.onClick { reload(0L, true, true) }
        b.titleText.setText(R.string.vb_claim_title)
        b.titleText.onClick { ClaimDialog().show(childFragmentManager, "nana7mi_claim") }
        childFragmentManager.setFragmentResultListener("nana7mi_claim", viewLifecycleOwner) { _, _ ->
            reload(0L, true, false)
        }
        reload(CACHE_MS, false, true)
    }

    override fun onResume() {
        super.onResume()
        // Back from the browser while a checkout is pending: load the plan again.
        if (pendingSince > 0L && binding != null) {
            reload(0L, true, false)
            // And the order is polled until it is paid (androidx.lifecycle.b_2 case 5), by one poll at a time.
            if (pendingPoll?.isActive != true) {
                pendingPoll = viewLifecycleOwner.lifecycleScope.launch(block = androidx.lifecycle.b_2(5, this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The context this screen is attached to. */
    fun contextOf(): Context = requireContext()

    /** Loads the quotas unless those loaded less than [cacheTimeMs] ago may stay ([forceRefresh] off). */
    fun reload(cacheTimeMs: Long, forceRefresh: Boolean, showLoading: Boolean) {
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(
            block = ReloadUsage(this, cacheTimeMs, forceRefresh, showLoading, null) as suspend CoroutineScope.() -> Unit,
        )
    }

    /** [loadUsage] for a caller that holds its own continuation; resumes [continuation] when it suspends. */
    fun loadUsageData(cacheTimeMs: Long, forceRefresh: Boolean, showLoading: Boolean, continuation: Continuation<Any?>): Any? =
        suspend { loadUsage(cacheTimeMs, forceRefresh, showLoading) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Loads the plan, quota windows and translation allowance and shows them, or the error. */
    suspend fun loadUsage(cacheTimeMs: Long, forceRefresh: Boolean, showLoading: Boolean) {
        val b = binding ?: return
        if (!forceRefresh && usage != null && SystemClock.elapsedRealtime() - loadedAt < cacheTimeMs) {
            render()
            return
        }
        val uid = SessionHolder.currentUserId()
        if (uid <= 0L) {
            b.refreshLayout.isRefreshing = false
            showError(getString(R.string.plaza_login_required))
            return
        }
        if (showLoading) {
            b.progressBar.visibility = View.VISIBLE
            b.headerRow.visibility = View.GONE
        }
        val context = PixivApiHolder.requestContext()
        val loaded = ShaftApiClient.quota(context)
        val allowance = ShaftApiClient.translateQuota(context)
        val bb = binding ?: return
        bb.progressBar.visibility = View.GONE
        bb.refreshLayout.isRefreshing = false
        if (loaded !is FetchResult.Success) {
            showError(describe(loaded))
            return
        }
        usage = loaded
        translate = allowance
        loadedAt = SystemClock.elapsedRealtime()
        currentPlan = PlanInfo.of(loaded.plan)
        val plan = currentPlan
        // A checkout ends once the loaded plan differs from the one it started with.
        if (pendingSince > 0L && plan != null && Pair(plan.owned, plan.tierId) != pendingOwned) {
            pendingSince = 0L
            pendingOwned = null
        }
        render()
    }

    /** Starts the checkout of [plan] for the signed-in account; one at a time. */
    fun startCheckout(plan: ItemLoadCoroutine) {
        if (pendingPlan != null) return
        val uid = SessionHolder.currentUserId()
        if (uid <= 0L) {
            AppContext.showToast(getString(R.string.plaza_login_required))
            return
        }
        pendingPlan = plan
        renderPlanCards(ColorPalette.of(requireContext()))
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(
            block = FetchUsagePlan(uid, plan, this, null) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * Checks whether order [orderId] of the pending checkout is paid; once it is, forgets it and
     * loads the plan again (with the spinner when [showLoading]; [announce] says so in a toast).
     */
    suspend fun confirmOrder(orderId: Long, showLoading: Boolean, announce: Boolean): Boolean {
        if (!ShaftApiClient.orderPaid(PixivApiHolder.requestContext(), orderId)) return false
        PlanStore.clear()
        pendingSince = 0L
        pendingOwned = null
        loadUsage(0L, true, showLoading)
        if (announce && isAdded) AppContext.showToast(getString(R.string.nana7mi_usage_claim_ok))
        return true
    }

    /** Opens [url] in a browser; false when no app takes it. */
    fun openInBrowser(url: String): Boolean = try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    /** The plans on offer, the owned one marked; a tap starts its checkout. */
    fun renderPlanCards(palette: ColorPalette) {
        val b = binding ?: return
        val rows = b.contentRow
        rows.removeAllViews()
        val owned = currentPlan?.owned
        val busy = pendingPlan
        for (offer in OFFERS) {
            val row = rowView(rows.context)
            row.text = if (owned == offer.planId) "${offer.label} ×${offer.multiplier} ✓" else "${offer.label} ×${offer.multiplier}"
            row.setTextColor(palette.accentColor)
            row.isEnabled = busy == null
            row.alpha = if (busy != null && busy !== offer) 0.4f else 1f
            row.onClick { startCheckout(offer) }
            rows.addView(row)
        }
    }

    private fun render() {
        val b = binding ?: return
        val loaded = usage ?: return
        b.headerRow.visibility = View.GONE
        val level = loaded.plan?.level
        b.rightText.text = if (level != null) "${level.first} ×${level.second}" else "Free"
        fillWindows(b.actionRow, loaded.quotas, loaded.serverTime)
        val allowance = translate
        b.footerRow.removeAllViews()
        if (allowance is FetchResult.Success) {
            allowance.engine?.displayName?.let { name ->
                b.footerRow.addView(rowView(b.footerRow.context).also { it.text = name })
            }
            fillWindows(b.footerRow, allowance.quotas, allowance.serverTime, clear = false)
        } else {
            b.footerRow.addView(rowView(b.footerRow.context).also { it.text = describe(allowance) })
        }
        renderPlanCards(ColorPalette.of(requireContext()))
    }

    /** One row per window: its scope, used of max, and when it resets (from the server's clock). */
    private fun fillWindows(rows: LinearLayout, windows: List<Nana7miQuotaWindow>, serverTime: Long, clear: Boolean = true) {
        if (clear) rows.removeAllViews()
        for (w in windows) {
            val used = if (w.used % 1.0 == 0.0) w.used.toLong().toString() else "%.1f".format(w.used)
            val reset = w.resetsAt?.let { at -> " · ${readable(at - serverTime)}" } ?: ""
            rows.addView(rowView(rows.context).also { it.text = "${w.key.ifEmpty { w.scope }}  $used / ${w.max}$reset" })
        }
    }

    private fun showError(message: String) {
        val b = binding ?: return
        b.progressBar.visibility = View.GONE
        b.headerRow.visibility = View.VISIBLE
        b.countText.text = message
    }

    private fun rowView(context: Context): TextView {
        val row = TextView(context)
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        row.setPadding(pad, pad / 2, pad, pad / 2)
        return row
    }

    companion object {
        /** How long loaded quotas stay when the screen opens again. */
        const val CACHE_MS = 60_000L

        /** The paid plans, as [ceui.pixiv.shaftapi.Nana7miPlan.level] names them. */
        @JvmField
        val OFFERS: List<ItemLoadCoroutine> = listOf(
            ItemLoadCoroutine("pro", "Pro", 5),
            ItemLoadCoroutine("max", "Max", 20),
        )

        /** [UsageFragment.confirmOrder] for a caller that holds its own continuation. */
        @JvmStatic
        fun checkPlan(
            fragment: UsageFragment,
            orderId: Long,
            showLoading: Boolean,
            announce: Boolean,
            continuation: Continuation<Any?>,
        ): Any? = suspend { fragment.confirmOrder(orderId, showLoading, announce) }
            .startCoroutineUninterceptedOrReturn(continuation)

        /** What a failed load shows. */
        @JvmStatic
        fun describe(result: FetchResult?): String = when (result) {
            is FetchResult.HttpFailure -> "HTTP ${result.status}"
            is FetchResult.NetworkFailure -> result.cause.message ?: result.cause.javaClass.simpleName
            is FetchResult.InvalidResponse -> "Invalid response"
            FetchResult.Disabled -> "Disabled"
            is FetchResult.Success, null -> ""
        }

        /** [ms] as hours and minutes ("3h 20m"), or minutes under an hour. */
        @JvmStatic
        fun readable(ms: Long): String {
            val minutes = (ms.coerceAtLeast(0L) + 59_999L) / 60_000L
            return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m"
        }
    }
}
