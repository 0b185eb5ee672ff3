package androidx.room

/**
 * The emitter handed to an EmitterSource: [j] passes on a value, [h] completes, [i] fails. It
 * keeps what it was told for its [owner] (the queue that runs the source) to read.
 */
class w_2(val owner: Any?) {
    val values = ArrayList<Any?>()
    var completed = false
    var error: Throwable? = null

    fun j(value: Any?) { if (!completed && error == null) values.add(value) }
    fun h() { completed = true }
    fun i(e: Throwable) { if (!completed && error == null) error = e }
}
