/*
 * Inline tag carrying a link URL, printed as Link(url=...).
 */
package app.richtext


data class LinkTag(val url: String) : InlineTag() {
    override fun toString(): String = "Link(url=$url)"
}
