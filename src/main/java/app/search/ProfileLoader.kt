package app.search

import java.io.Serializable

/**
 * The range that the range filter dialog sends back under "patch": its lower and upper bound,
 * either of which may be null (no bound).
 */
data class ProfileLoader(
    val min: Int?,
    val max: Int?,
) : Serializable
