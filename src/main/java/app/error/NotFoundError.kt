/*
 * Represents a 404 failure as a never-retryable ApiError whose equality and hash depend solely on
 * its optional cause.
 */
package app.error

import app.headers.ApiError

/** Error for an HTTP 404 response. */
public class NotFoundError(public val cause: Throwable?) : ApiError(
  code = 404,
) {
  public override fun isRetryable(): Boolean = false

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotFoundError) return false
    if (cause != other.cause) return false
    return true
  }

  /**
   * Agrees with equals: equal causes give equal hashes, and a null cause gives 0.
   */
  public override fun hashCode(): Int = cause?.hashCode() ?: 0

  public override fun toString(): String = "NotFound(cause=$cause)"
}
