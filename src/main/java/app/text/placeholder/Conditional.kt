/*
 * Renders a bracketed conditional block: it evaluates a flag or page-count condition against the
 * item's metadata and appends its nested formatters only when the condition holds.
 */
package app.text.placeholder

import model.MetaFlag

data class Conditional(
    val condition: Condition,
    val body: List<PlaceholderFormatter>,
) : PlaceholderFormatter {
    override fun append(ctx: RenderContext, builder: StringBuilder) {
        val matches = when (condition) {
            is Flag -> {
                // Unknown flag names throw here, at render time rather than at parse time.
                val flagDef = MetaFlag.entries.firstOrNull {
                    it.name.equals(condition.name, ignoreCase = true)
                } ?: error("Unknown flag '${condition.name}' in condition")
                val hit = flagDef in ctx.meta.flags
                if (condition.negated) !hit else hit
            }

            is PageGreaterThan -> {
                val n = ctx.meta.pages
                // Example: with p>1, pages 3 renders the body and pages 1 skips it.
                val hit = n > condition.threshold
                if (condition.negated) !hit else hit
            }

            else -> error("Unknown condition $condition")
        }
        if (matches) for (p in body) p.append(ctx, builder)
    }
}
