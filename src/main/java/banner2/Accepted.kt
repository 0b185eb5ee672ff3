package banner2

/** The banner was queued without dropping any other. */
object Accepted : OfferResult()
