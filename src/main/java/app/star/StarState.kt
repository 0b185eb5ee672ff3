package app.star

/** What a bookmark list filters by: [content] the bookmark tag ("" for every bookmark). */
class StarState(var content: String = "")
