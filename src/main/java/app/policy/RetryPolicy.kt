package app.policy

/** Three switches of a cache's retry policy, in the order AppHelpers.createCache gives them. */
class RetryPolicy(
    @JvmField val first: Boolean,
    @JvmField val second: Boolean,
    @JvmField val third: Boolean,
)
