package banner2

/** What [BannerQueue.offer] did with an offered banner. */
sealed class OfferResult
