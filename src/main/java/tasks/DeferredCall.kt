package tasks

/** A call kept to run later; [kind] 25 runs [onAction] on [value], handing it [onResult] for its result. */
class DeferredCall(
    private val onResult: (Any?) -> Any?,
    private val onAction: (Any?, Any?) -> Any?,
    private val value: Any?,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        25 -> onAction(value, onResult)
        else -> null
    }
}
