package banner2

import categories.Category

/**
 * A text banner request.
 *
 * @property id A unique identifier for this request.
 * @property title The short headline shown to the user.
 * @property message The body of the banner, or null if the banner is title-only.
 * @property caption An optional short secondary line.
 * @property icon An optional icon to display alongside the banner content, or null to omit the icon.
 * @property action The single call-to-action on the banner, or null.
 * @property dedupKey Optional key used to suppress duplicate requests for the same underlying content.
 * @property priority The importance of the banner; higher priorities are queued first.
 * @property category The [Category] of this banner.
 * @property policy The display policy of this banner.
 * @property autoDismissMillis How long the banner stays on screen before it is dismissed automatically, or null
 * to leave it on screen.
 * @property deepLink Optional deep-link URI.
 * @property metadata Arbitrary banner metadata.
 */
data class TextBanner internal constructor(
    val id: String,
    val title: String,
    val message: String?,
    val caption: String?,
    val icon: ActionOutbox?,
    val action: BannerAction? = null,
    val dedupKey: String?,
    val priority: GenderSelectListener = GenderSelectListener.NORMAL,
    val category: Category,
    val policy: SnapshotCard,
    val autoDismissMillis: Long?,
    val deepLink: String?,
    val metadata: Map<String, Any> = emptyMap()
) {
    /**
     * Log text uses the prefix Text and lists every property, metadata included. Equality and
     * hashing are the data-class ones over all constructor properties, so two requests that differ
     * only in metadata, icon or policy are unequal. With the constructor internal, instances can
     * only be built inside this module.
     */
    override fun toString(): String =
        "Text(id=$id, title=$title, message=$message, caption=$caption, icon=$icon, action=$action, " +
            "dedupKey=$dedupKey, priority=$priority, category=$category, policy=$policy, " +
            "autoDismissMillis=$autoDismissMillis, deepLink=$deepLink, metadata=$metadata)"
}
