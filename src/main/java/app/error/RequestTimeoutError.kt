package app.error

import app.headers.ApiError

/** Error for a request that timed out; carries no HTTP code. */
public class RequestTimeoutError(public val cause: Throwable?) : ApiError(
  code = null,
) {
  /**
   * Carries no HTTP code and keeps ApiError's retry behaviour; equal when causes are equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RequestTimeoutError) return false
    if (cause != other.cause) return false
    return true
  }

  public override fun hashCode(): Int = cause?.hashCode() ?: 0

  public override fun toString(): String = "RequestTimeout(cause=$cause)"
}
