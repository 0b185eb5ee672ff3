package c2

/**
 * A holder (the shipped build's name) of one suspend body, [a_5]; `a_5.T()` runs it and answers
 * its value. SuspendTaskRunner kind 3 is its only caller.
 */
class a_2(@JvmField val a_5: Body) {

    fun interface Body {
        suspend fun T(): Any?
    }
}
