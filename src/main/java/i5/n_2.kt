package i5

/** The tier that a set of sample specs falls in: ZERO when no sample has a status above 0, UNKNOWN when none or several tiers remain. */
enum class n_2 {
    ZERO,
    LOW,
    HIGH,
    UNKNOWN,
}
