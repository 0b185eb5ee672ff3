package cache

/** The holder of the app's in-memory caches (the cached objects are read through store.ObjectStore). */
object CacheHolder
