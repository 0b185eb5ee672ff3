/*
 * Represents a 503 failure as an ApiError whose retry behaviour is inherited, not overridden, with
 * equality, hash and text driven by the optional cause.
 */
package app.error

import app.headers.ApiError

/** Error for an HTTP 503 response. */
public class ServiceUnavailableError(public val cause: Throwable?) : ApiError(
  code = 503,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ServiceUnavailableError) return false
    if (cause != other.cause) return false
    return true
  }

  public override fun hashCode(): Int = cause?.hashCode() ?: 0

  public override fun toString(): String = "ServiceUnavailable(cause=$cause)"
}
