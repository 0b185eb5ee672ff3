package base

/** A task posted to a handler to resume a waiting coroutine; removed again when the wait is cancelled. */
interface ResumeTask : Runnable
