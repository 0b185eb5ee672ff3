/*
 * Inline tag carrying ruby annotation text, printed as Ruby(rubyText=...).
 */
package app.richtext


data class RubyTag(val rubyText: String) : InlineTag() {
    override fun toString(): String = "Ruby(rubyText=$rubyText)"
}
