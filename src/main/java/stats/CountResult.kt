package stats

/** A count read by a [CountLoader]. */
class CountResult(@JvmField val count: Int)
