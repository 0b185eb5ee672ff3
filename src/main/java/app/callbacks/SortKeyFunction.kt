package app.callbacks

/**
 * Orderings chosen by [kind]: 26 and 27 order map entries by their Int key (an index's columns
 * and their sort orders by seqno).
 */
class SortKeyFunction(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        26, 27 -> ((a as Map.Entry<*, *>).key as Int).compareTo((b as Map.Entry<*, *>).key as Int)
        else -> error("no ordering of kind $kind")
    }
}
