package artwork

import android.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import app.artwork.ArtworkFragment
import app.ixvero.TranslateClient
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** Translation of an artwork's texts for the artwork screen. */
object IllustTags {

    /**
     * Translates [caption] (the artwork's HTML caption) into the device's language and shows the
     * result in a dialog on [fragment], with a copy action; a failure shows a toast.
     */
    @JvmStatic
    fun setTagTranslationOfIllust(fragment: ArtworkFragment, caption: String) {
        val text = HtmlCompat.fromHtml(caption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
        if (text.isEmpty()) return
        val locale = Locale.getDefault()
        // Google names the two Chinese scripts by region; every other language by its code.
        val language = if (locale.language == "zh") {
            if (locale.country == "TW" || locale.country == "HK" || locale.script == "Hant") "zh-TW" else "zh-CN"
        } else {
            locale.language
        }
        SettingsSaver.showToast(R.string.ocr_translating)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val translated = try {
                TranslateClient.translate(text, TranslateClient.google(language))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (translated.isNullOrBlank()) {
                SettingsSaver.showToast(R.string.string_ai_manga_translate_failed)
                return@launch
            }
            val context = fragment.context ?: return@launch
            AlertDialog.Builder(context)
                .setTitle(R.string.string_translate_caption)
                .setMessage(translated)
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton(android.R.string.copy) { _, _ ->
                    SettingsSaver.copy(context, translated, true)
                }
                .show()
        }
    }
}
