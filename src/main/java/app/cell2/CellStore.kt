package app.cell2

import java.util.concurrent.ConcurrentHashMap

/**
 * The cells' cache by key; an entry goes when its load fails.
 */
class CellStore {
    @JvmField
    val entries: MutableMap<String, Any?> = ConcurrentHashMap()
}
