package i5

/** One sample's spec as the tier choice reads it: its tier ([a], if known) and its status ([b]). */
class j(@JvmField val a: n_2?, @JvmField val b: Int?)
