package tagging

import ceui.lisa.models.WorkTag

/** A tag's names for matching: its name, then its translated name where it has one. */
class TagSource(private val tag: WorkTag) : Iterable<String> {
    override fun iterator(): Iterator<String> =
        listOfNotNull(tag.name, tag.translatedName?.takeIf { it.isNotEmpty() }).iterator()
}
