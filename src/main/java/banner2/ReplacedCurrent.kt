package banner2

/**
 * The banner being presented at the time, [displacedId], was replaced by the offered one.
 * */
data class ReplacedCurrent(val displacedId: String) : OfferResult()
