package handoff

import java.util.UUID

/**
 * Hands a selection list to the screen that an Intent opens: the list stays here under a key, and
 * only the key goes into the Intent. One store per kind of work.
 */
enum class SelectionHandoffStore {
    ILLUST,
    NOVEL;

    private val lists = HashMap<String, List<*>>()

    /** Keeps [list] and returns the new key under which it is kept. */
    @Synchronized
    fun put(list: List<*>): String {
        val key = UUID.randomUUID().toString()
        lists[key] = list
        return key
    }

    /** The list kept under [key], which is let go; empty for a key not kept. */
    @Synchronized
    fun take(key: String): List<*> = lists.remove(key) ?: emptyList<Any?>()
}
