package importer

import android.content.Context

/** The works of imported local files whose details are still to be fetched, kept in the app's preferences. */
object EnrichQueue {
    private const val PREFS = "enrich_queue"
    private const val KEY = "pending"

    private fun prefs() = common.AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The ids waiting, in no order. */
    @JvmStatic
    fun pending(): List<Long> = prefs().getStringSet(KEY, emptySet()).orEmpty().mapNotNull { it.toLongOrNull() }

    @JvmStatic
    fun add(ids: Collection<Long>) {
        val all = prefs().getStringSet(KEY, emptySet()).orEmpty() + ids.map { it.toString() }
        prefs().edit().putStringSet(KEY, all).apply()
    }

    @JvmStatic
    fun remove(id: Long) {
        val all = prefs().getStringSet(KEY, emptySet()).orEmpty() - id.toString()
        prefs().edit().putStringSet(KEY, all).apply()
    }
}
