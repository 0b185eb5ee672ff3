/*
 * Holds plan fields that are all optional and derives the display tier from owned, key, label and
 * multiplier.
 */
package ceui.pixiv.shaftapi

data class Nana7miPlan(
    val key: String? = null,
    val label: String? = null,
    val multiplier: Int? = null,
    val expiresAt: Long? = null,
    val source: String? = null,
    val owned: String? = null,
    val ownedExpiresAt: Long? = null,
) {

    val ownedLabel: String?
        get() = when (owned) {
            "pro" -> "PRO"
            "max" -> "MAX"
            else -> null
        }

    val level: Pair<String, Int>?
        get() {
            // The server's label and multiplier win only when owned equals key and both are
            // present.
            if (owned != null && owned == key && label != null && multiplier != null) {
                return label to multiplier
            }
            // Otherwise a fixed table applies: free gives 1, pro 5, max 20, and any other owned
            // gives null.
            return when (owned) {
                "free" -> "Free" to 1
                "pro" -> "Pro" to 5
                "max" -> "Max" to 20
                else -> null
            }
        }

    /**
     * A null owned counts as unpaid, as does free.
     */
    val isPaid: Boolean
        get() = owned != null && owned != "free"
}
