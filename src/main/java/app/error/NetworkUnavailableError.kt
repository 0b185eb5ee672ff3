/*
 * Represents a lost network as an ApiError passing a null code, since no response code applies; it
 * keeps the inherited retry behaviour and compares by cause.
 */
package app.error

import app.headers.ApiError

/** Error for an unavailable network; carries no HTTP code. */
public class NetworkUnavailableError(public val cause: Throwable?) : ApiError(
  code = null,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NetworkUnavailableError) return false
    if (cause != other.cause) return false
    return true
  }

  public override fun hashCode(): Int = cause?.hashCode() ?: 0

  public override fun toString(): String = "NetworkUnavailable(cause=$cause)"
}
