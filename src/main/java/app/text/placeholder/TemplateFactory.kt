/*
 * Compiles template strings into cached Template objects and turns them into file paths.
 * buildFileName compiles and renders the user's template. If either step throws, it retries with
 * the content type's configured template or the built-in one. It then adjusts the extension of
 * Ugoira files.
 */
package app.text.placeholder

import java.util.concurrent.ConcurrentHashMap
import model.ContentType
import paths.FilePath
import model.ItemMeta

object TemplateFactory {

    val cache = ConcurrentHashMap<String, Template>()

    /** The built-in template, for a content type without one of the user's. */
    const val BUILT_IN = "ShaftImages/{title}_{id}[?p>1:_p{page}].{ext}"

    fun compile(source: String): Template {
        cache[source]?.let { return it }
        val parts = TemplateParser(source).parseUntil(null)
        val template = Template(source, parts)
        // If another thread cached the same source first, that instance wins, so all callers share
        // one Template per source.
        return cache.putIfAbsent(source, template) ?: template
    }

    fun buildFileName(
        source: String,
        contentType: ContentType,
        meta: ItemMeta,
        ext: String,
        options: PageNumbering,
    ): FilePath = try {
        withUgoiraExtension(ext, contentType, compile(source).render(meta, ext, options))
    } catch (e: Exception) {
        // Parse errors, unknown variables or flags and bad date patterns all end up here.
        val fallbackSource = AppConfig.primarySink[contentType]
            ?: BUILT_IN
        withUgoiraExtension(ext, contentType, compile(fallbackSource).render(meta, ext, options))
    }

    /** For Ugoira items, swaps the file name's extension for [ext] unless it already ends with it. */
    fun withUgoiraExtension(ext: String, type: ContentType, path: FilePath): FilePath {
        if (type != ContentType.Ugoira) return path
        if (ext.isEmpty()) return path
        if (path.fileName.endsWith(".$ext", ignoreCase = true)) return path
        val dotIdx = path.fileName.lastIndexOf('.')
        // Example: "img.zip" with ext gif becomes "img.gif". A name with only a leading dot, such
        // as ".zip", keeps that dot as part of the base and becomes ".zip.gif".
        val base = if (dotIdx > 0) path.fileName.substring(0, dotIdx) else path.fileName
        return FilePath(path.segments.dropLast(1) + "$base.$ext")
    }
}
