package net

/** The network settings: the read timeout in seconds. */
class NetworkSettings(private val timeout: Long) {
    fun timeoutSeconds(): Long = timeout
}
