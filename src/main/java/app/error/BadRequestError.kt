/*
 * Models a 400 failure as an ApiError holding an optional cause, with value equality over a fixed
 * debug text and that cause.
 */
package app.error

import app.headers.ApiError

/** Error for an HTTP 400 response. */
public class BadRequestError(public val cause: Throwable?) : ApiError(
  code = 400,
) {
  public val debugMessage: String = "The request was invalid."
    get() = field

  /**
   * Only the cause can tell two instances apart, since debugMessage is the same constant in each;
   * Throwable keeps identity equality, so distinct exception objects compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BadRequestError) return false
    if (debugMessage != other.debugMessage) return false
    if (cause != other.cause) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = debugMessage.hashCode()
    result = result * 31 + (cause?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "BadRequest(debugMessage=$debugMessage, cause=$cause)"
}
