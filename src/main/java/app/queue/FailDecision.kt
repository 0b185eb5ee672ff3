/*
 * Failure information holding a reason and an optional cause.
 */
package app.queue

data class FailDecision(
    val cause: Throwable?,
    val reason: String
) : FailureInfo {
    /**
     * equals stays the generated one over reason and cause, so this hash stays consistent with it.
     */
    override fun hashCode(): Int = reason.hashCode() * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String = "Fail(reason=$reason, cause=$cause)"
}
