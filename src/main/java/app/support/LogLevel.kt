package app.support

/** The image loader's log levels, from the most verbose up; Logger2 compares them by order. */
enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert,
}
