package actions

import holders.BoundHolder

/**
 * The tap action of a card's grid cells. [kind] 17 hands the item bound to the card's holder
 * ([item], a BoundHolder) to [target], the list's item handler, as the card's header does; [flag]
 * is kept as the card passed it.
 */
class GridAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val item: Any?,
    @JvmField val flag: Boolean,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val handler = target as (Any?) -> Any?
        handler((item as BoundHolder).item)
    }
}
