package analytics

import android.util.Log

/**
 * The app's log: a set of [holders] that each write every entry (the default one to logcat), with
 * a one-shot tag set by [tag] for the next entry of the calling thread. The entries carry the
 * values passed to them; a leading Throwable is written with its stack trace.
 */
object AnalyticsHolder {

    /** One log destination; [state] holds the calling thread's tag for its next entry. */
    open class Holder {
        val state: ThreadLocal<String?> = ThreadLocal()

        /** Writes one entry to logcat. */
        open fun write(priority: Int, tag: String, message: String) {
            Log.println(priority, tag, message)
        }

        internal fun log(priority: Int, args: Array<out Any?>) {
            val tag = state.get() ?: DEFAULT_TAG
            state.remove()
            write(priority, tag, format(args))
        }
    }

    private const val DEFAULT_TAG = "App"

    /** The destinations every entry goes to. */
    @JvmField
    val holders: MutableList<Holder> = java.util.concurrent.CopyOnWriteArrayList(listOf(Holder()))

    /** This log (the same object under the names its callers use). */
    @JvmStatic
    val instance: AnalyticsHolder get() = this

    @JvmStatic
    val shared: AnalyticsHolder get() = this

    @JvmStatic
    val logger: AnalyticsHolder get() = this

    @JvmStatic
    val tracker: AnalyticsHolder get() = this

    /** Sets [tag] as the tag of the calling thread's next entry. */
    @JvmStatic
    fun tag(tag: String): AnalyticsHolder {
        for (holder in holders) {
            holder.state.set(tag)
        }
        return this
    }

    @JvmStatic
    fun verbose(vararg args: Any?) = emit(Log.VERBOSE, args)

    @JvmStatic
    fun logVerbose(vararg args: Any?) = emit(Log.VERBOSE, args)

    @JvmStatic
    fun log(vararg args: Any?) = emit(Log.DEBUG, args)

    @JvmStatic
    fun logDebug(vararg args: Any?) = emit(Log.DEBUG, args)

    @JvmStatic
    fun logOutput(vararg args: Any?) = emit(Log.DEBUG, args)

    @JvmStatic
    fun info(vararg args: Any?) = emit(Log.INFO, args)

    @JvmStatic
    fun logNotice(vararg args: Any?) = emit(Log.INFO, args)

    @JvmStatic
    fun warn(vararg args: Any?) = emit(Log.WARN, args)

    @JvmStatic
    fun logWarning(vararg args: Any?) = emit(Log.WARN, args)

    @JvmStatic
    fun error(vararg args: Any?) = emit(Log.ERROR, args)

    @JvmStatic
    fun logError(vararg args: Any?) = emit(Log.ERROR, args)

    @JvmStatic
    fun logZero(vararg args: Any?) = emit(Log.ERROR, args)

    /** Records that the screen [screen] was shown. */
    @JvmStatic
    fun logScreen(screen: String) = emit(Log.INFO, arrayOf("screen", screen))

    /** Records a failure in [source]. */
    @JvmStatic
    fun reportError(source: String) = emit(Log.ERROR, arrayOf("error in", source))

    /** Records an exception caught in [source]. */
    @JvmStatic
    fun logCaughtException(source: String) = emit(Log.ERROR, arrayOf("caught exception in", source))

    private fun emit(priority: Int, args: Array<out Any?>) {
        for (holder in holders) {
            holder.log(priority, args)
        }
    }

    private fun format(args: Array<out Any?>): String {
        val error = args.firstOrNull() as? Throwable
        val values = if (error != null) args.drop(1) else args.asList()
        val text = values.joinToString(" ") { it.toString() }
        return when {
            error == null -> text
            text.isEmpty() -> Log.getStackTraceString(error)
            else -> text + "\n" + Log.getStackTraceString(error)
        }
    }
}
