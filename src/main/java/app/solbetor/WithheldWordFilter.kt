/*
 * Detects whether a search keyword contains a withheld word, so the empty list can explain why
 * nothing was found. The keyword is first folded: NFKC-normalized, lowercased, and stripped of
 * whitespace, separators, format characters and punctuation. It is then searched for each listed
 * word as a substring. The word list loads lazily, on the first non-empty check.
 */
package app.solbetor

import app.dialog.DialogUtils
import java.text.Normalizer
import java.util.Locale
import ui.feed.WordListLoader

internal object WithheldWordFilter {
    @JvmField
    val tableOne = IntArray(32)

    @JvmField
    val tableTwo = IntArray(32)

    @JvmField
    val words = lazy(LazyThreadSafetyMode.SYNCHRONIZED, WordListLoader(11))

    // Drops whitespace, separators, format characters and punctuation after NFKC folding
    fun normalizeKeyword(input: String): String {
        // NFKC turns compatibility forms into plain ones, such as full-width letters into ASCII,
        // before lowercasing.
        val nfkc = Normalizer.normalize(input, Normalizer.Form.NFKC)
        val lower = nfkc.lowercase(Locale.ROOT)
        val sb = StringBuilder(lower.length)
        for (ch in lower) {
            if (DialogUtils.isWhitespace(ch)) continue
            when (ch.category) {
                CharCategory.FORMAT,
                CharCategory.INITIAL_QUOTE_PUNCTUATION,
                CharCategory.FINAL_QUOTE_PUNCTUATION,
                CharCategory.SPACE_SEPARATOR,
                CharCategory.LINE_SEPARATOR,
                CharCategory.PARAGRAPH_SEPARATOR,
                -> continue

                CharCategory.DASH_PUNCTUATION,
                CharCategory.START_PUNCTUATION,
                CharCategory.END_PUNCTUATION,
                CharCategory.CONNECTOR_PUNCTUATION,
                CharCategory.OTHER_PUNCTUATION,
                -> continue

                else -> sb.append(ch)
            }
        }
        return sb.toString()
    }

    fun containsBlockedWord(query: String?): Boolean {
        val nq = normalizeKeyword(query.orEmpty())
        // A null, empty or all-punctuation keyword returns false without loading the word list.
        if (nq.isEmpty()) {
            return false
        }
        for (word in words.value) {
            if (nq.contains(word, ignoreCase = false)) {
                return true
            }
        }
        return false
    }

    // Returns the trimmed keyword only when it contains a blocked word
    fun sanitizeKeyword(query: String?): String? {
        val trimmed = query?.trim().orEmpty()
        return trimmed.takeIf { it.isNotEmpty() && containsBlockedWord(trimmed) }
    }
}
