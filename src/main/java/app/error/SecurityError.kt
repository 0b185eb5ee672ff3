/*
 * Represents a security failure as a never-retryable ApiError with a null code and an optional
 * cause that alone decides equality and hashing.
 */
package app.error

import app.headers.ApiError

/** Security failure; carries no HTTP code. */
public class SecurityError(public val cause: Throwable?) : ApiError(
  code = null,
) {
  public override fun isRetryable(): Boolean = false

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SecurityError) return false
    if (cause != other.cause) return false
    return true
  }

  public override fun hashCode(): Int = cause?.hashCode() ?: 0

  public override fun toString(): String = "SecurityError(cause=$cause)"
}
