package app.exception

/** A snapshot that is missing, unreadable or named wrongly; [code] says which (0: not usable). */
class SnapshotException(val code: Int, message: String) : RuntimeException(message)
