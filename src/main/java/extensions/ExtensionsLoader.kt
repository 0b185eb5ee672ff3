package extensions

/** Loads the window extensions through [loader]. */
class ExtensionsLoader(@JvmField val loader: ClassLoader)
