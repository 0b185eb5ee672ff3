package plan

import android.content.Context
import common.AppContext

/**
 * The plan checkout that waits for its payment: the id of its order at the server, kept across
 * restarts, so that the usage screen can check it when the user comes back from the browser.
 */
object PlanStore {

    private const val PREFS = "plan_store"
    private const val KEY_PENDING = "pending_order_id"

    private fun prefs() = AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The pending order's id, 0 when none waits. */
    @JvmStatic
    fun pendingPlanId(): Long = prefs().getLong(KEY_PENDING, 0L)

    /** Records [orderId] as the order that waits for its payment. */
    @JvmStatic
    fun setPendingPlanId(orderId: Long) {
        prefs().edit().putLong(KEY_PENDING, orderId).apply()
    }

    /** Forgets the pending order (paid, or given up). */
    @JvmStatic
    fun clear() {
        prefs().edit().remove(KEY_PENDING).apply()
    }
}
