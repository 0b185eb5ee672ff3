package ceui.lisa.fragments

import android.view.View

/**
 * The payload of a selectable row whose selected or marked flag changed: the row rebinds only
 * those two flags in place.
 */
object ChangePayloads {
    /** What a selectable row shows of its entity; rows of one entity compare on these. */
    class Entity(val id: Long, private val count: Int, private val mode: Int) {
        fun count(): Int = count
        fun mode(): Int = mode
    }

    /**
     * Rebinds the flags in place when every payload is this marker ([tag] shows selected,
     * [countFormat] marked); false when the row has to be bound whole.
     */
    fun applyPayloads(payloads: List<Any>, tag: View, countFormat: View, selected: Boolean, marked: Boolean): Boolean {
        if (payloads.isEmpty() || payloads.any { it !== ChangePayloads }) return false
        tag.isSelected = selected
        countFormat.isActivated = marked
        return true
    }
}
