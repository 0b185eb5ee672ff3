package works

import java.util.Collections

/** The ids of the works picked in the current multi-selection, shared by the lists. */
object SelectionRegistry {
    @JvmField
    val selected: MutableSet<Long> = Collections.synchronizedSet(LinkedHashSet())
}
