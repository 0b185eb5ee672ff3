package tasks

/** A task that may still be running. */
interface Task {
    fun isRunning(): Boolean
}
