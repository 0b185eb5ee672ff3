package app.text.placeholder

import com.bumptech.glide.d_2
import model.FilePath
import model.ItemMeta

class Template(
    val source: String,
    val parts: ArrayList<PlaceholderFormatter>,
) {

    fun render(meta: ItemMeta, ext: String, options: PageNumbering): FilePath {
        // The capacity is only a size hint, and the output may grow past it.
        val builder = StringBuilder(source.length + 32)
        // Each render gets its own context; parts hold no per-render state.
        val ctx = RenderContext(meta, ext, options)
        for (p in parts) p.append(ctx, builder)
        return d_2.T(builder.toString())
    }

    override fun toString(): String = "Template($source)"
}
