package request

/** Extra values that a request carries; [key] names them in the request's key, null when none. */
class Parameters(@JvmField val key: String?)

/** How a request's target size is chosen; [key] names the choice in the request's key. */
class SizeResolver(@JvmField val key: String)

/** How closely a decoded image must match the target size; [key] names it in the request's key. */
class PrecisionDecider(@JvmField val key: String)

/** How an image is fitted into the target size; [key] names it in the request's key. */
class ScaleDecider(@JvmField val key: String)
