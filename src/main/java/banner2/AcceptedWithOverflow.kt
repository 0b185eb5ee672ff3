package banner2

/**
 * The banner was accepted, but the lowest-priority banner [evictedId] was dropped to make room.
 */
data class AcceptedWithOverflow(val evictedId: String) : OfferResult()
