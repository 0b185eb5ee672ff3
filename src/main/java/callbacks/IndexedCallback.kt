package callbacks

/** A callback that stands for one of several bodies, picked by [index]. */
class IndexedCallback(@JvmField val index: Int)
