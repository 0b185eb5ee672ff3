/*
 * Represents a 401 failure as a never-retryable ApiError; its optional cause alone drives
 * equality, hashing and the printed text.
 */
package app.error

import app.headers.ApiError

/** Error for an HTTP 401 response. */
public class UnauthorizedError(public val cause: Throwable?) : ApiError(
  code = 401,
) {
  public override fun isRetryable(): Boolean = false

  /**
   * Throwable keeps reference equality, so two instances wrapping separate but identical
   * exceptions are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnauthorizedError) return false
    if (cause != other.cause) return false
    return true
  }

  public override fun hashCode(): Int = cause?.hashCode() ?: 0

  public override fun toString(): String = "Unauthorized(cause=$cause)"
}
