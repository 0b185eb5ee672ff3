package lambdas

/** Merged small lambdas, picked by [kind]; 27 does nothing (the placeholder of a write not opened yet). */
class SharedLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        27 -> Unit
        else -> throw IllegalArgumentException("no lambda of kind $kind")
    }
}
