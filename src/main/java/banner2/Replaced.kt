package banner2

/**
 * The request [displacedId] was replaced by the offered one.
 * */
data class Replaced(val displacedId: String) : OfferResult()
