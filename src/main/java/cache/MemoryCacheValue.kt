package cache

import image.Image

/** An image held in the loader's memory cache, with what was known about it when stored. */
class MemoryCacheValue(@JvmField val image: Image, @JvmField val extras: Map<String, Any?>?)
