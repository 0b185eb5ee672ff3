/*
 * Recursive-descent parser that turns template text into a list of formatters. A single read
 * position walks the source. parseUntil gathers literal text and hands control to parseVariable at
 * '{' and to parseConditional at '[?'. parseConditional calls parseUntil again for its body, so
 * conditionals nest. Because the position is never reset, each parser instance reads its source
 * only once.
 */
package app.text.placeholder

class TemplateParser(private val source: String) {

    /** Mutable read head — advanced by every consume helper. */
    private var position = 0

    // ---- public entry point ------------------------------------------------

    /**
     * Parse templates until [terminator] is encountered (or end of input when [terminator] is null).
     *
     * @param terminator Optional character that closes the block; left in place for the caller to consume.
     * @return Parsed [PlaceholderFormatter]s.
     */
    fun parseUntil(terminator: Char?): ArrayList<PlaceholderFormatter> {
        val parts = ArrayList<PlaceholderFormatter>()
        val literal = StringBuilder()

        while (position < source.length) {
            val ch = source[position]
            when {
                // The terminator is left unconsumed so that parseConditional can check it with
                // expect.
                terminator != null && ch == terminator -> {
                    flushLiteral(literal, parts)
                    return parts
                }

                // A backslash makes the next character literal, so \{ prints a brace; a lone
                // trailing backslash falls through to the else branch and stays as text.
                ch == '\\' && position + 1 < source.length -> {
                    literal.append(source[position + 1])
                    position += 2
                }

                ch == '{' -> {
                    flushLiteral(literal, parts)
                    parts += parseVariable()
                }

                // A '[' not followed by '?' is ordinary text.
                ch == '[' && position + 1 < source.length && source[position + 1] == '?' -> {
                    flushLiteral(literal, parts)
                    parts += parseConditional()
                }

                else -> {
                    literal.append(ch)
                    position++
                }
            }
        }

        // Reaching the end of input inside a conditional body is an error.
        if (terminator != null) error("Unterminated block: expected '$terminator' at end of template")
        flushLiteral(literal, parts)
        return parts
    }

    // ---- block parsers -----------------------------------------------------

    private fun parseVariable(): PlaceholderFormatter {
        expect('{')
        // The name runs to the first '}', so braces cannot nest inside a variable.
        val closeIdx = source.indexOf('}', startIndex = position)
        require(closeIdx >= 0) { "Unterminated '{' at $position" }
        val openInner = source.substring(position, closeIdx)
        position = closeIdx + 1

        val colonIdx = openInner.indexOf(':')
        val name = if (colonIdx < 0) openInner.trim() else openInner.substring(0, colonIdx).trim()
        require(identifierPattern.matches(name)) {
            "Invalid variable name '$name' — expected identifier (letters, digits, underscore)"
        }
        // Only the first colon splits, and the format is not trimmed, so {created:HH:mm} keeps the
        // pattern HH:mm.
        val format = if (colonIdx < 0) null else openInner.substring(colonIdx + 1)
        return Variable(name, format)
    }

    private fun parseConditional(): Conditional {
        expect('[')
        expect('?')
        val condStart = position
        // The condition text ends at the first ':' after '[?'.
        val colonIdx = source.indexOf(':', startIndex = position)
        require(colonIdx >= 0) { "Missing ':' in conditional at $position" }

        val condText = source.substring(condStart, colonIdx)
        position = colonIdx + 1
        val body = parseUntil(']')
        expect(']')

        var flagRaw = condText.trim()
        val negated = flagRaw.startsWith("!")
        // Example: "!p>1" becomes PageGreaterThan(1, true), and "x" becomes Flag("x", false).
        if (negated) flagRaw = flagRaw.removePrefix("!").trim()

        val condition: Condition = if (flagRaw.startsWith("p>")) {
            val threshold = flagRaw.removePrefix("p>").trim().toIntOrNull()
                ?: error("Invalid condition: '$condText'")
            PageGreaterThan(threshold, negated)
        } else {
            // Flag names are not checked here; Conditional resolves them against MetaFlag at
            // render time.
            require(flagRaw.isNotEmpty()) { "Empty condition: '$condText'" }
            Flag(flagRaw, negated)
        }

        return Conditional(condition, body)
    }

    // ---- low-level helpers -------------------------------------------------

    private fun expect(char: Char) {
        require(position < source.length && source[position] == char) {
            "Expected '$char' at position $position in template '$source'"
        }
        position++
    }

    /**
     * Clears the buffer so that text already emitted is not repeated in the next Literal.
     */
    private fun flushLiteral(literal: StringBuilder, parts: MutableList<PlaceholderFormatter>) {
        if (literal.isNotEmpty()) {
            parts += Literal(literal.toString())
            literal.clear()
        }
    }

    private companion object {
        val identifierPattern = Regex("[A-Za-z_][A-Za-z0-9_]*")
    }
}
