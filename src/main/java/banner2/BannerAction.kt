package banner2

/**
 * A single call-to-action on a [TextBanner].
 *
 * @property label User-visible button label.
 * @property deepLink Optional deep-link URI this action resolves to on click.
 * @property actionKey Optional analytics / routing key of this action.
 */
data class BannerAction(
    val label: String,
    val deepLink: String? = null,
    val actionKey: String? = null,
)
