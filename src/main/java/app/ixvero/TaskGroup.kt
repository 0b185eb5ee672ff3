package app.ixvero

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException

/** Counts the items of a batch load that have been translated and reports the count to [onProgress]. */
class TaskGroup(private val onProgress: (Int) -> Unit) {
    private val done = AtomicInteger()

    /** Adds [count] finished items and reports the new total. */
    fun finished(count: Int) {
        onProgress(done.addAndGet(count))
    }
}

/**
 * Translates [items] (the range [start]..[end] of a batch) into [target] in one request, joined by
 * line breaks; their translations in order, or null when the request fails (the error goes to
 * [errorRef]), the load is [cancelled], or the reply has another line count.
 */
suspend fun loadRange(
    cancelled: AtomicBoolean,
    errorRef: AtomicReference<Exception?>,
    start: Int,
    end: Int,
    items: List<String>,
    target: String,
    group: TaskGroup,
    onRequest: () -> Unit,
): List<String>? {
    if (cancelled.get() || start >= end) return null
    onRequest()
    val chunks = try {
        TranslateClient.translate(items.joinToString("\n"), TranslateClient.google(target)).split("\n")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorRef.set(e)
        return null
    }
    if (chunks.size != items.size) return null
    group.finished(items.size)
    return chunks
}

/** [content] translated into [target] on its own; empty when the request fails (the error goes to [errorRef]). */
suspend fun loadItem(
    errorRef: AtomicReference<Exception?>,
    target: String,
    content: String,
    group: TaskGroup,
    onRequest: () -> Unit,
): String {
    onRequest()
    val text = try {
        TranslateClient.translate(content, TranslateClient.google(target))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorRef.set(e)
        ""
    }
    group.finished(1)
    return text
}
