package gallery

import unit.PackedOffset

/** Told each offset of a fling. */
fun interface Scroller {
    fun onOffset(offset: PackedOffset)
}
