package ceui.pixiv.shaftapi

/** Outcome of claiming an order for the account. */
sealed class PlanResult {
    /** The order was claimed; [plan] is the account's plan now. */
    data class Success(val plan: Nana7miPlan?) : PlanResult()

    /** No order has this number. */
    data object NotFound : PlanResult()

    /** The order is not paid (yet). */
    data object NotPaid : PlanResult()

    /** The order bought something other than a plan. */
    data object NotAPlan : PlanResult()

    /** Another account claimed the order already. */
    data object Taken : PlanResult()

    /** The server refused the claim for this account. */
    data object Refused : PlanResult()

    /** The server did not take the number as an order number. */
    data object BadNumber : PlanResult()

    /** A transient failure; try again, after [retryAfterSeconds] when the server said so. */
    data class Retry(val retryAfterSeconds: Long?) : PlanResult()
}
