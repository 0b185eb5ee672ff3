package app.failures

/** Why a request failed: the server answered with an HTTP [HttpFailure.code], or the network failed ([NetworkFailure.error]). */
sealed class Failure

class HttpFailure(val code: Int) : Failure()

class NetworkFailure(val error: String) : Failure()

/** The failures worth trying again: server-side and rate-limit codes, and passing network errors. */
object FailureCodes {
    val retryableCodes: Set<Int> = setOf(408, 429, 500, 502, 503, 504)
    val retryableErrors: Set<String> = setOf("timeout", "connection_reset", "unknown_host")
}
