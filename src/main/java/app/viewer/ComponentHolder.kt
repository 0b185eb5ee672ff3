package app.viewer

/** Holds the image loader's component registry. */
class ComponentHolder(@JvmField val registry: TaskGroup)
