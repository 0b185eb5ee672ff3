package app.usage

/**
 * A plan that the usage screen offers for checkout (the shipped build's name): its id at the
 * server, its label and its quota multiplier.
 */
class ItemLoadCoroutine(
    @JvmField val planId: String,
    @JvmField val label: String,
    @JvmField val multiplier: Int,
)
