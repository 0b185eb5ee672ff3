package common

/** Outcome of a check: nothing found, a yes/no answer, or a time. */
sealed class CheckResult

/** The check found nothing. */
object CheckResultNone : CheckResult()

/** The check answered yes ([value] true) or no. */
class CheckResultFlag(val value: Boolean) : CheckResult()

/** The check answered with a time, in milliseconds. */
class CheckResultTime(val value: Long) : CheckResult()

/** The state a check result is shown as. */
sealed interface CheckState

/** The states without a value: not checked, positive, negative. */
enum class CheckStates : CheckState {
    NONE,
    POSITIVE,
    NEGATIVE,
}

/** A state that carries the time the check answered with. */
data class CheckStateTime(val value: Long) : CheckState
