package ui.feed

import ceui.lisa.activities.Shaft
import java.io.FileNotFoundException

/**
 * Loads a word list on first use. Kind 11: the search keywords whose results are withheld, one a
 * line in the app's asset [WITHHELD_WORDS], as written there (blank lines and lines starting with
 * # are skipped); no asset gives an empty list.
 */
class WordListLoader(private val kind: Int) : () -> List<String> {

    override fun invoke(): List<String> = when (kind) {
        11 -> readWords(WITHHELD_WORDS)
        else -> throw IllegalArgumentException("no word list of kind $kind")
    }

    private fun readWords(asset: String): List<String> {
        val text = try {
            Shaft.sContext.assets.open(asset).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: FileNotFoundException) {
            return emptyList()
        }
        return text.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() && !it.startsWith("#") }
            .distinct()
            .toList()
    }

    companion object {
        const val WITHHELD_WORDS = "withheld_words.txt"
    }
}
