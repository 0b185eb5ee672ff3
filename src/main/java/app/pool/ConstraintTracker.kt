package app.pool

import android.content.Context
import androidx.work.impl.utils.taskexecutor.TaskExecutor as ReaderHelper
import app.network.base.StateDispatchTask

/**
 * Represents a tacker for a specific constraint.
 *
 * Built with no arguments it is a node of a linked tree (parent, first and last child,
 * previous and next sibling); built with a context it tracks a state and its listeners.
 */
abstract class ConstraintTracker {

    @JvmField
    val variant: Int

    /** Parent node, or the task executor. */
    @JvmField
    var parentOrExecutor: Any? = null

    /** First child node, or the application context. */
    @JvmField
    var firstChildOrContext: Any? = null

    /** Last child node, or the lock. */
    @JvmField
    var lastChildOrLock: Any? = null

    /** Previous sibling node, or the current state. */
    @JvmField
    var previousOrState: Any? = null

    /** Next sibling node, or the set of listeners. */
    @JvmField
    var nextOrListeners: Any? = null

    /**
     * Tree-node form. variant 1 makes toString include describe().
     */
    constructor() {
        variant = 1
    }

    /**
     * Tracker form. It keeps only the application context. It gets a fresh private lock object and
     * an empty listener set, and the state starts as null.
     */
    constructor(context: Context, taskExecutor: ReaderHelper) {
        variant = 0
        this.parentOrExecutor = taskExecutor
        val applicationContext: Context = context.applicationContext
        this.firstChildOrContext = applicationContext
        this.lastChildOrLock = Any()
        this.nextOrListeners = LinkedHashSet<Any?>()
    }

    open fun appendChild(child: ConstraintTracker) {
        // Unlinking first removes the child from any previous list. unlink clears the parent, so
        // setParent has to come after it.
        child.unlink()
        child.setParent(this)
        val last = lastChildOrLock as ConstraintTracker?
        if (last != null) {
            last.nextOrListeners = child
            child.previousOrState = last
            lastChildOrLock = child
            return
        }
        // Empty list: the child becomes both first and last.
        firstChildOrContext = child
        lastChildOrLock = child
    }

    open fun getParent(): ConstraintTracker? {
        return parentOrExecutor as ConstraintTracker?
    }

    open fun setParent(parent: ConstraintTracker?) {
        this.parentOrExecutor = parent
    }

    /**
     * Broadcasts the state to all the listeners.
     *
     * @param state to be broadcast.
     */
    open fun setState(state: Any?) {
        // Valid only for the tracker form, where this field holds the lock object.
        synchronized(lastChildOrLock!!) {
            val current = previousOrState
            // Only a changed state is dispatched. An equal state is ignored.
            if (current == null || current != state) {
                previousOrState = state
                // Listeners are copied, so later adds or removes do not affect this dispatch.
                val listenersList = (nextOrListeners as LinkedHashSet<*>).toList()
                (parentOrExecutor as ReaderHelper).mainThreadExecutor.execute(StateDispatchTask(listenersList, 3, this))
                return
            }
        }
    }

    open fun describe(): String {
        return ""
    }

    /** Detaches this node from its parent and siblings. */
    open fun unlink() {
        // Neighbours are joined around this node. At either end, the parent's first or last
        // pointer moves instead.
        val previous = previousOrState as ConstraintTracker?
        if (previous != null) {
            previous.nextOrListeners = nextOrListeners as ConstraintTracker?
        } else {
            val parent = parentOrExecutor as ConstraintTracker?
            if (parent != null) {
                parent.firstChildOrContext = nextOrListeners as ConstraintTracker?
            }
        }
        val next = nextOrListeners as ConstraintTracker?
        if (next != null) {
            next.previousOrState = previous
        } else {
            val parent = parentOrExecutor as ConstraintTracker?
            if (parent != null) {
                parent.lastChildOrLock = previous
            }
        }
        // Only this node's parent and sibling links are cleared. Its own children stay attached.
        parentOrExecutor = null
        nextOrListeners = null
        previousOrState = null
    }

    override fun toString(): String {
        return when (variant) {
            1 -> javaClass.simpleName + "{" + describe() + "}"
            else -> super.toString()
        }
    }

    abstract fun attach(taskExecutor: ReaderHelper)

    /**
     * @return Get the current state of this constraint.
     */
    abstract fun getCurrentState(): Any?

    /**
     * Starts tracking changes for the constraint.
     */
    abstract fun startTracking()

    /**
     * Stops tracking changes for the constraint.
     */
    abstract fun stopTracking()
}
