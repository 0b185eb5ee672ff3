/*
 * Represents a server-side failure whose HTTP code is supplied by the caller and forwarded to
 * ApiError, along with a debug message and optional cause; all three decide equality.
 */
package app.error

import app.headers.ApiError

/** Server error with the given HTTP code. */
public class ServerError(
  public val code: Int,
  public val debugMessage: String,
  public val cause: Throwable?,
) : ApiError(
  code = code,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ServerError) return false
    if (code != other.code) return false
    if (debugMessage != other.debugMessage) return false
    if (cause != other.cause) return false
    return true
  }

  /**
   * Folds code, message and cause with factor 31; for code 500, message "x" (hash 120) and a null
   * cause the result is (500*31+120)*31 = 484220.
   */
  public override fun hashCode(): Int {
    var result = code.hashCode()
    result = result * 31 + debugMessage.hashCode()
    result = result * 31 + (cause?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
    "Server(code=$code, debugMessage=$debugMessage, cause=$cause)"
}
