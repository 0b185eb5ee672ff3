/*
 * Holds a parsed template and renders it. Each render builds a fresh context and lets every part
 * append in order. The text is then split on '/' into path segments with empty ones dropped, so
 * "a//b/" yields a and b.
 */
package app.text.placeholder

import paths.FilePath
import model.ItemMeta

class Template(
    val source: String,
    val parts: ArrayList<PlaceholderFormatter>,
) {

    fun render(meta: ItemMeta, ext: String, options: PageNumbering): FilePath {
        val builder = StringBuilder(source.length + 32)
        val ctx = RenderContext(meta, ext, options)
        for (p in parts) p.append(ctx, builder)
        return FilePath(builder.split('/').filter { it.isNotEmpty() })
    }

    override fun toString(): String = "Template($source)"
}
