package app.zoomcore

/** The zoom engine's log levels, from the most verbose up; they compare by order. */
enum class LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert,
}
