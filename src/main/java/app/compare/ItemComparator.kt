package app.compare

import ceui.lisa.network.PlazaItem

/** Whether two list items look the same, by [kind]: 17 two plaza posts with equal fields. */
class ItemComparator(private val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(a: Any?, b: Any?): Any = when (kind) {
        17 -> (a as PlazaItem) == (b as PlazaItem)
        else -> throw IllegalArgumentException("no comparison for kind $kind")
    }
}
