/*
 * Adapts any ApiError into an ApiResult; equality, hashing and text all defer to the wrapped
 * error, so two wrappers match exactly when their errors do.
 */
package app.error

import app.headers.ApiError

public class ErrorWrapper(
  public val error: ApiError,
) : ApiResult {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorWrapper) return false
    if (error != other.error) return false
    return true
  }

  public override fun hashCode(): Int = error.hashCode()

  public override fun toString(): String = "Error(error=$error)"
}
