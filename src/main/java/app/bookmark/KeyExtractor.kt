package app.bookmark

import ceui.lisa.network.PlazaItem

/** The key of a list item, by [kind]: 14 a plaza post's id. */
class KeyExtractor(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        14 -> (item as PlazaItem).id
        else -> throw IllegalArgumentException("no key for kind $kind")
    }
}
