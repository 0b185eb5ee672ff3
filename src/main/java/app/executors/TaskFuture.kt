package app.executors

import java.util.concurrent.CompletableFuture

/** A future that a task completes with its value or its exception. */
class TaskFuture<T> : CompletableFuture<T>() {
    fun set(value: T): Boolean = complete(value)
    fun setException(error: Throwable): Boolean = completeExceptionally(error)
}
