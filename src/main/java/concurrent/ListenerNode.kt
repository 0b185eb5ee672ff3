package concurrent

import java.util.concurrent.Executor

/** A listener of an [AsyncResult] and the executor it runs on; the listeners form a linked stack. */
class ListenerNode(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField
    var next: ListenerNode? = null
}
