/*
 * Models a 409 failure as an ApiError that is never retryable, carrying a fixed debug text and an
 * optional cause that together decide equality.
 */
package app.error

import app.headers.ApiError

/** Error for an HTTP 409 response. */
public class ConflictError(public val cause: Throwable?) : ApiError(
  code = 409,
) {
  public val debugMessage: String = "The request conflicts with the current state."
    get() = field

  /**
   * Returns false for every instance, whatever the cause.
   */
  public override fun isRetryable(): Boolean = false

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConflictError) return false
    if (debugMessage != other.debugMessage) return false
    if (cause != other.cause) return false
    return true
  }

  /**
   * With a null cause the hash is the constant text's hash times 31, so all cause-less conflicts
   * share one hash and compare equal.
   */
  public override fun hashCode(): Int {
    var result = debugMessage.hashCode()
    result = result * 31 + (cause?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "Conflict(debugMessage=$debugMessage, cause=$cause)"
}
