/*
 * Represents a 429 failure as an ApiError compared by its optional cause; unlike several siblings
 * it does not override isRetryable.
 */
package app.error

import app.headers.ApiError

/** Error for an HTTP 429 response. */
public class RateLimitedError(public val cause: Throwable?) : ApiError(
  code = 429,
) {
  /**
   * Same reference returns true; otherwise true only for another instance with an equal cause.
   */
  public override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other is RateLimitedError) {
        if (cause == other.cause) {
          return true
        }
      }
      return false
    }
    return true
  }

  public override fun hashCode(): Int = cause?.hashCode() ?: 0

  /**
   * The retryAfterSeconds text is literal and always prints null, as the class holds no such
   * field.
   */
  public override fun toString(): String = "RateLimited(retryAfterSeconds=null, cause=$cause)"
}
