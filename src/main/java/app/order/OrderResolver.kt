package app.order

import android.content.Context
import app.usage.OrderResult

/** Counts for one user that decide an order (AppHelpers.resolveOrder). */
interface OrderSource {
    fun servedCount(context: Context, uid: String): Int

    fun fullySeenCount(context: Context, uid: String, whenNoneServed: Boolean): Int
}

/** Works out an order from a source's counts. */
interface OrderResolver {
    fun resolveOrder(context: Context, uid: String, source: OrderSource): OrderResult
}
