package concurrent

/** A thread blocked waiting for an [AsyncResult]; the waiters form a linked stack. */
class WaiterNode(@JvmField @Volatile var thread: Thread?) {
    @JvmField
    @Volatile
    var next: WaiterNode? = null
}
