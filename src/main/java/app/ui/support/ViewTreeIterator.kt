/*
 * Provides one iterator class with two modes. Kind 0 lazily applies a SnapshotManifest's
 * transformer to each item of its sequence. Kind 1 walks views depth-first in pre-order, yielding
 * each parent before its children, and keeps an explicit stack of iterators instead of recursing.
 * The constructor fixes the kind, only kind 1 uses the stack, and remove throws in both modes.
 */
package app.ui.support

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

// kind 0 maps the items of a sequence through its transformer; kind 1 walks a view tree depth-first
class ViewTreeIterator : MutableIterator<Any?> {
    val kind: Int
    //kind 1 时为追溯的栈结构，kind 0 时为被变换的序列
    val source: Any
    // 层次迭代器
    var levelIterator: Iterator<Any?>

    constructor(root: Iterator<Any?>) {
        kind = 1
        source = ArrayList<Iterator<Any?>>()
        levelIterator = root
    }

    constructor(sequence: SnapshotManifest) {
        kind = 0
        source = sequence
        levelIterator = sequence.sequence.iterator()
    }

    /**
     * In kind 1 this stays correct because next pops exhausted levels eagerly.
     */
    override fun hasNext(): Boolean {
        when (kind) {
            0 -> return levelIterator.hasNext()
            else -> return levelIterator.hasNext()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? {
        when (kind) {
            0 -> return ((source as SnapshotManifest).transformer as (Any?) -> Any?)(levelIterator.next())
            else -> {
                //当前层次迭代器中的元素即为next
                var currentElement = levelIterator.next()
                //追溯的栈结构
                val traceArray = source as ArrayList<Iterator<Any?>>
                val view = currentElement as View?
                val group = view as? ViewGroup
                // For example, the root yields group A holding B and C. Returning A pushes the
                // root iterator and descends into A, B comes next, and after C the while loop pops
                // back to the root iterator.
                var nextIterator: Iterator<Any?>? = if (group != null) group.children.iterator() else null
                if (nextIterator != null && nextIterator.hasNext()) {
                    traceArray.add(levelIterator)
                    levelIterator = nextIterator
                } else {
                    while (!levelIterator.hasNext() && !traceArray.isEmpty()) {
                        //从栈顶部弹出上一轮迭代器来继续遍历
                        levelIterator = traceArray.last()
                        traceArray.removeLast()
                    }
                }
                return currentElement
            }
        }
    }

    override fun remove(): Unit {
        when (kind) {
            0 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
