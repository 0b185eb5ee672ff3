package filters

/** Whether a view shows as activated for the selected value (a Boolean). */
fun interface ActivationRule {
    fun evaluate(selected: Any?): Any?
}
