/*
 * One rule match: its source range, display text and tag.
 */
package app.richtext


class TaggedSpan(val range: IntRange, val displayText: String, val tag: InlineTag)
