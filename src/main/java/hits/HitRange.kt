package hits

/** Where a click on an info entry's row goes: the row's item. */
fun interface HitRange {
    fun onEntryClick(item: Any?)
}
