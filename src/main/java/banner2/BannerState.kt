package banner2

/** What the banner host is doing at a given moment. */
sealed class BannerState
