package support

/** A feature's [handle] (null when there is none) and the [source] that is asked about it. */
class FeatureState(@JvmField val handle: Any?, @JvmField val source: Any?)
