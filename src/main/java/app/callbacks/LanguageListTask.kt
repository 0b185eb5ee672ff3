package app.callbacks

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/** A language of the filter list: its [tag], its [name] in the app's language, and whether it is picked. */
data class LanguageItem(val tag: String, val name: String, val selected: Boolean)

/**
 * The rows of the language filter: each of [languages] (language tags) named in [locale], the
 * [selected] ones marked, the picked ones first and then by name.
 */
class LanguageListTask(
    private val locale: Locale,
    private val languages: List<*>,
    private val context: Context,
    private val selected: List<*>,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): List<LanguageItem> {
        val picked = selected.map { it.toString() }.toSet()
        return languages.map { it.toString() }.distinct().map { tag ->
            val name = Locale.forLanguageTag(tag).getDisplayName(locale).ifEmpty { tag }
            LanguageItem(tag, name, tag in picked)
        }.sortedWith(compareByDescending<LanguageItem> { it.selected }.thenBy { it.name.lowercase(locale) })
    }
}
