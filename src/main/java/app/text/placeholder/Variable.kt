/*
 * Resolves one named placeholder from the render context to text and appends it. Page numbers go
 * through RenderContext.formatNumber. When padded, series order pads to the digit count of the
 * larger of chapters and order, so order 3 of 12 chapters gives "03". Unknown names throw at
 * render time.
 */
package app.text.placeholder

import java.time.format.DateTimeFormatter
import java.util.Locale
import util.DigitChecker

data class Variable(val name: String, val format: String?) : PlaceholderFormatter {
    override fun append(ctx: RenderContext, builder: StringBuilder) {
        // Every resolved value has '/' and '\' replaced with '_', so a value cannot add path
        // segments when Template splits on '/'.
        val value = when (name) {
            "id" -> ctx.meta.id.toString()
            "title" -> ctx.meta.title
            "page1" -> ctx.formatNumber((ctx.meta.page ?: 0) + 1, format)
            "page" -> {
                val i = (ctx.meta.page ?: 0) + if (ctx.options.indexFrom1) 1 else 0
                ctx.formatNumber(i, format)
            }

            "pages" -> ctx.meta.pages.toString()
            "author" -> ctx.meta.author.name
            "author_id" -> ctx.meta.author.id.toString()
            "ext" -> ctx.ext
            "series" -> ctx.meta.series ?: ""
            "series_order" -> ctx.meta.seriesOrder?.let { so ->
                so.toString().padStart(
                    (if (!format.isNullOrEmpty() && DigitChecker.isDigits(format)) format.length else null)
                        ?: if (!ctx.options.padded) 1 else maxOf(
                            2,
                            maxOf(ctx.meta.chapters ?: 1, ctx.meta.seriesOrder ?: 1)
                                .toString().length
                        ),
                    '0'
                )
            } ?: ""

            "chapters" -> ctx.meta.chapters?.toString() ?: ""
            "created" -> run {
                // Without a format, the default pattern gives the date and the time joined by an
                // underscore.
                val pattern = format ?: "yyyyMMdd_HHmmss"
                // Small shared cache of compiled patterns, reset once it grows to 32 entries.
                val cache = RenderContext.formatters
                val formatter = cache[pattern] ?: run {
                    if (cache.size >= 32) cache.clear()
                    // An invalid pattern throws here, which sends buildFileName to its fallback
                    // template.
                    DateTimeFormatter.ofPattern(pattern, Locale.ROOT).also { cache[pattern] = it }
                }
                formatter
                    .withZone(ctx.zoneId)
                    .format(ctx.meta.created)
            }

            "w" -> ctx.meta.width?.toString() ?: ""
            "h" -> ctx.meta.height?.toString() ?: ""
            else -> error("Unknown variable '{$name}'")
        }.replace("/", "_").replace("\\", "_")
        builder.append(value)
    }
}
