package ceui.pixiv.shaftapi

/**
 * The account's current plan as the usage screen shows it: the tier it owns ([owned]: "free",
 * "pro", "max"), the plan's own key ([tierId]), its label and multiplier, and when it ends.
 */
data class PlanInfo(
    val tierId: String?,
    val owned: String?,
    val label: String,
    val multiplier: Int,
    val expiresAt: Long?,
) {
    companion object {
        /** The plan info of a server's plan; null when it names no level. */
        @JvmStatic
        fun of(plan: Nana7miPlan?): PlanInfo? {
            val level = plan?.level ?: return null
            return PlanInfo(plan.key, plan.owned, level.first, level.second, plan.ownedExpiresAt ?: plan.expiresAt)
        }
    }
}
