package androidx.room

import android.util.Log
import java.util.LinkedHashMap
import java.util.TreeMap

class j0_2 {

    /**
     * Start version to a sorted map of end version to migration.
     */
    @JvmField
    val a: LinkedHashMap<Any?, Any?>

    /**
     * Starts from a copy of the entries of [extras].
     */
    constructor(extras: va.g_2) {
        a = LinkedHashMap(extras.k)
    }

    constructor() {
        a = LinkedHashMap()
    }

    /**
     * Adds the given migration. If 2 migrations have the same start-end versions, the latter
     * migration overrides.
     */
    fun a(migration: androidx.room.migration.Migration) {
        val start = migration.startVersion
        val end = migration.endVersion
        // TreeMap keeps each start version's targets sorted by end version.
        val targetMap = a.getOrPut(start) { TreeMap<Any?, Any?>() } as TreeMap<Any?, Any?>
        if (targetMap.containsKey(end)) {
            // Duplicates are only logged, never rejected.
            Log.w("ROOM", "Overriding migration ${targetMap[end]} with $migration")
        }
        targetMap[end] = migration
    }

}
