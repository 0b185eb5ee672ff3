package concurrent

/** The state of a result computed elsewhere: its value once set, and who waits or listens for it. */
open class AsyncResult {
    @JvmField
    @Volatile
    var value: Any? = null

    @JvmField
    @Volatile
    var listeners: ListenerNode? = null

    @JvmField
    @Volatile
    var waiters: WaiterNode? = null
}
