/*
 * Represents an unclassified failure as a never-retryable ApiError with a null code, a
 * caller-given debug message and an optional cause, both compared in equals.
 */
package app.error

import app.headers.ApiError

/** Unclassified error; carries no HTTP code. */
public class UnknownError(public val cause: Throwable?, public val debugMessage: String) : ApiError(
  code = null,
) {
  public override fun isRetryable(): Boolean = false

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnknownError) return false
    if (debugMessage != other.debugMessage) return false
    if (cause != other.cause) return false
    return true
  }

  /**
   * Message hash times 31 plus the cause hash, or plus 0 for a null cause.
   */
  public override fun hashCode(): Int {
    var result = debugMessage.hashCode()
    result = result * 31 + (cause?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "Unknown(debugMessage=$debugMessage, cause=$cause)"
}
