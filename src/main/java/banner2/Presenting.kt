/*
 * A BannerState variant that carries the TextBanner request it holds.
 */
package banner2

data class Presenting(val request: TextBanner) : BannerState()
