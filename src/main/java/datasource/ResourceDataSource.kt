package datasource

/** Image data in the Android resource [resId] of the package [packageName]. */
class ResourceDataSource(@JvmField val packageName: String, @JvmField val resId: Int)
