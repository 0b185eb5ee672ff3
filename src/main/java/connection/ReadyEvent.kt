package connection

/** A text frame that the chat gateway's connection received, kept raw in [payload]. */
class ReadyEvent(@JvmField val payload: String)
