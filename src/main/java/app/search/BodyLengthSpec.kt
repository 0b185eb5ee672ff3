/*
 * Carries an optional lower and upper bound for body length, both expressed in one unit.
 */
package app.search

internal data class BodyLengthSpec(
    val unit: LengthUnit,
    val min: Int?,
    val max: Int?,
)
