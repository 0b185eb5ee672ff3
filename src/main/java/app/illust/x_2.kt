package app.illust

/** A cell's selection state: [b] whether selection mode is on, [c] whether this cell is selected. */
class x_2(@JvmField val b: Boolean, @JvmField val c: Boolean)
