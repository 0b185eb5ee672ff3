/*
 * Represents a 422 failure as a never-retryable ApiError with a fixed debug text and an optional
 * cause.
 */
package app.error

import app.headers.ApiError

/** Error for an HTTP 422 response. */
public class UnprocessableError(public val cause: Throwable?) : ApiError(
  code = 422,
) {
  /**
   * Same text on every instance, so it never distinguishes two errors in equals or hashCode; it
   * only changes what toString prints.
   */
  public val debugMessage: String = "The submitted data could not be processed."
    get() = field

  public override fun isRetryable(): Boolean = false

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnprocessableError) return false
    if (debugMessage != other.debugMessage) return false
    if (cause != other.cause) return false
    return true
  }

  /**
   * A null cause yields just the text's hash times 31, shared by every cause-less instance.
   */
  public override fun hashCode(): Int {
    var result = debugMessage.hashCode()
    result = result * 31 + (cause?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "Unprocessable(debugMessage=$debugMessage, cause=$cause)"
}
