package app.threading

/**
 * A value kept per thread; [kind] picks what each thread starts with (9: a `java.util.Random` of
 * its own).
 */
class ThreadLocalHolder(val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = when (kind) {
        9 -> java.util.Random()
        else -> throw IllegalStateException("no initial value for kind $kind")
    }
}
