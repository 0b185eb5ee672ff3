package banner2

/** The banner was refused; [reason] tells why. */
data class NavigationClickListener(val reason: OverflowReason) : OfferResult()
