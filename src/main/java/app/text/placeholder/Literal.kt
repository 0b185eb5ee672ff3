/*
 * Formatter that appends fixed template text as is, with backslash escapes already resolved by the
 * parser.
 */
package app.text.placeholder

data class Literal(val text: String) : PlaceholderFormatter {
    override fun append(ctx: RenderContext, builder: StringBuilder) {
        builder.append(text)
    }
}
