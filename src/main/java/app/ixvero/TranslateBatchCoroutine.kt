/*
 * Translates a list of strings into targetLanguage and returns the results in input order.
 * Consecutive items are grouped into batches. Each batch is joined with newlines, sent as one
 * request and split back into lines. A batch that fails or returns a different line count is
 * retried item by item. onItemTranslated gets each non-empty result with its index as it arrives.
 */
package app.ixvero

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.internal.helpers.MultiTypeHolder

/**
 * Translates [items] in batches of at most 4000 characters. If a batch fails or comes back
 * with a different line count, its items are translated again one by one.
 */
internal class TranslateBatchCoroutine(
    private val items: List<String>,
    private val targetLanguage: String,
    private val onItemTranslated: ((index: Int, translatedItem: String) -> Unit)?,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): List<String> {
        if (items.isEmpty()) return emptyList()

        // Each slot starts empty and stays empty if its item fails in both the batch pass and the
        // single pass.
        val pendingItems = MutableList(items.size) { "" }
        val pendingText = TranslateClient.google(targetLanguage)

        // Build batches up to 4000 chars
        val batches = mutableListOf<IntRange>()
        var batchStart = 0
        var batchCharCount = 0
        for (i in items.indices) {
            // The extra character counts the newline that joins items in a batch.
            val itemLen = items[i].length + 1
            // The i > batchStart check keeps every batch non-empty, so an over-long item gets a
            // batch of its own. For example, lengths 3000 and 1500 cost 3001 + 1501 > 4000, giving
            // ranges 0..0 and 1..1.
            if (batchCharCount + itemLen > 4000 && i > batchStart) {
                batches += batchStart until i
                batchStart = i
                batchCharCount = 0
            }
            batchCharCount += itemLen
        }
        // Closes the final batch, which the loop itself never adds.
        if (batchStart < items.size) {
            batches += batchStart until items.size
        }

        var lastError: Exception? = null
        var translatedCount = 0

        for (range in batches) {
            val from = range.first
            val to = range.last + 1
            // Stops between batches once the scope is cancelled.
            coroutineScope.coroutineContext.ensureActive()
            val batch = items.subList(from, to)
            var batchDone = false

            try {
                val joined = batch.joinToString("\n")
                val translated = TranslateClient.translate(joined, pendingText)
                val chunks = translated.split("\n")

                MultiTypeHolder.logger.logVerbose(from, to, batch.size, chunks.size)

                // An item that itself contains a newline, or a reply that merges or adds lines,
                // breaks the one-to-one mapping and falls through to the per-item path.
                if (chunks.size == batch.size) {
                    for (j in batch.indices) {
                        val idx = from + j
                        pendingItems[idx] = chunks[j]
                        MultiTypeHolder.logger.logVerbose(idx, batch[j].take(40), chunks[j].take(40))
                        if (chunks[j].isNotEmpty()) {
                            onItemTranslated?.invoke(idx, chunks[j])
                        }
                    }
                    batchDone = true
                } else {
                    MultiTypeHolder.logger.logNotice(batch.size, chunks.size)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
                MultiTypeHolder.logger.logOutput(from, to)
            }

            if (!batchDone) {
                // Fall back to one request per item
                for (j in batch.indices) {
                    coroutineScope.coroutineContext.ensureActive()
                    val idx = from + j
                    val single = try {
                        TranslateClient.translate(batch[j], pendingText)
                    } catch (e2: CancellationException) {
                        throw e2
                    } catch (e2: Exception) {
                        // The item is recorded as an empty string and the loop moves on to the
                        // next one.
                        lastError = e2
                        MultiTypeHolder.logger.logZero(idx)
                        ""
                    }
                    pendingItems[idx] = single
                    if (single.isNotEmpty()) {
                        onItemTranslated?.invoke(idx, single)
                    }
                }
            }
            translatedCount += to - from
        }

        // Whitespace-only results count as failures here. If every item failed, the last recorded
        // error is thrown; otherwise partial results are returned with empty gaps.
        val anySuccess = pendingItems.any { it.isNotBlank() }
        if (!anySuccess) {
            throw lastError ?: RuntimeException("google translate: all items failed without an exception")
        }
        return pendingItems
    }
}
