package pool

/**
 * Synchronized variant of ObjectPool.
 */
class SynchronizedObjectPool<T : Any>(maxPoolSize: Int) : ObjectPool<T>(maxPoolSize) {

  private val lock = Any()

  /**
   * release and acquire go through the base class while holding one private lock, so concurrent
   * calls run one at a time.
   */
  override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }

  override fun acquire(): T? = synchronized(lock) { super.acquire() }
}
