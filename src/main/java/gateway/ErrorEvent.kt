package gateway

/** A failure of the chat gateway's connection (the socket failed or could not be opened). */
class ErrorEvent(@JvmField val error: Throwable)
