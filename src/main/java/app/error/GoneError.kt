/*
 * Represents a 410 failure as an ApiError with an optional cause; isRetryable is pinned to false.
 */
package app.error

import app.headers.ApiError

/** Error for an HTTP 410 response. */
public class GoneError(public val cause: Throwable?) : ApiError(
  code = 410,
) {
  public override fun isRetryable(): Boolean = false

  /**
   * Only instances of this final class can match; two match when their causes are equal, which for
   * exceptions means the same object.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoneError) return false
    if (cause != other.cause) return false
    return true
  }

  public override fun hashCode(): Int = cause?.hashCode() ?: 0

  public override fun toString(): String = "Gone(cause=$cause)"
}
