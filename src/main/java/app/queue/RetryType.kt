package app.queue

/** Where a retry takes place: the whole queue waits, or only the one action is tried again. */
enum class RetryType {
    QUEUE,
    ACTION
}
