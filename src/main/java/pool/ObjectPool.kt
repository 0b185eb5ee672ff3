package pool

import androidx.core.util.Pools.Pool

/**
 * A [Pool] of objects of type [T].
 *
 * If the size of the pool is reached, some instances would not be able to stay in memory and will
 * be discarded. You can use the release function to know if a given instance has been added to
 * the pool.
 * @param maxPoolSize The size limit of this pool. If you attempt to take back objects over this
 * limit, they will be discarded.
 *
 * @see Pool
 */
open class ObjectPool<T : Any>(maxPoolSize: Int) : Pool<T> {
  constructor() : this(256)

  init {
    // A size of zero or less is rejected here, before the backing array is allocated.
    require(maxPoolSize > 0) { "The max pool size must be > 0" }
  }

  private val items = arrayOfNulls<Any>(maxPoolSize)
  private var size = 0

  /**
   * Attempts to release the given instance back into the pool.
   * @param instance The object that you no longer need and that you want back in the Pool for
   * re-use.
   * @return If the instance has been accepted in the pool, then the function will return true.
   *
   * The check is made by comparing the references, so two objects that would be .equals() might
   * still return true the second time.
   */
  override fun release(instance: T): Boolean {
    // Entries are compared by reference, so releasing the same object twice throws, but an equal
    // copy is accepted.
    for (i in 0 until size) {
      if (items[i] === instance) error("Already in the pool!")
    }
    // When full, the instance is not stored and false tells the caller to drop it.
    return if (size < items.size) {
      items[size] = instance
      size++
      true
    } else false
  }

  /**
   * @return An instance of a previously released object, OR NULL IF THE POOL IS EMPTY.
   */
  override fun acquire(): T? {
    // Last in, first out: the most recently released object comes back first.
    return if (size > 0) {
      val lastItemPosition = size - 1
      @Suppress("UNCHECKED_CAST")
      val toReturn = items[lastItemPosition] as T
      // The slot is nulled so the pool holds no reference to an object it has handed out.
      items[lastItemPosition] = null
      size--
      toReturn
    } else null
  }

  /**
   * Adds [instance] to the pool if there is room, without checking whether it is already pooled.
   */
  open fun put(instance: T) {
    // With no duplicate check, the same object can occupy two slots and be handed out twice.
    if (size < items.size) {
      items[size] = instance
      size++
    }
  }
}
