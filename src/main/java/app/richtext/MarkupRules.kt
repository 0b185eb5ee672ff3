/*
 * Rewrites "[["-style markup into display text plus InlineSpans. It runs every SpanRule over the
 * whole string, then splices each kept match's display text in place of its source range.
 */
package app.richtext

object MarkupRules {

    private val rules: List<SpanRule> = listOf(JumpUriRule.INSTANCE, RubyRule.INSTANCE)

    @Suppress("ReturnCount")
    fun parseMarkup(s: String): SpannedResult {
        if (!s.contains("[[")) return SpannedResult(emptyList<InlineSpan>(), s)

        val matches = ArrayList<TaggedSpan>()
        for (rule in rules) {
            rule.pattern.findAll(s).forEach { mr ->
                matches += TaggedSpan(mr.range, rule.extractLabel(mr), rule.createSpan(mr))
            }
        }

        if (matches.isEmpty()) return SpannedResult(emptyList<InlineSpan>(), s)

        if (matches.size > 1) matches.sortBy { it.range.first }

        val sb = StringBuilder(s.length)
        val spans = ArrayList<InlineSpan>(matches.size)
        var pos = 0

        for (m in matches) {
            // A match overlapping an already used range is skipped, and the stable sort lets the
            // earlier rule win on equal starts. Spans index the output: a match at 2..9 showing
            // "xy" after "ab" spans 2..4.
            if (m.range.first < pos) continue
            sb.append(s, pos, m.range.first)
            val displayStart = sb.length
            sb.append(m.displayText)
            spans += InlineSpan(displayStart, sb.length, m.tag)
            pos = m.range.last + 1
        }
        sb.append(s, pos, s.length)

        return SpannedResult(spans, sb.toString())
    }
}
