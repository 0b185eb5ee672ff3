package app.richtext

/** What an inline markup span stands for: a link or a ruby annotation. */
sealed class InlineTag
