package app.synonym

/** A tag of an imported synonym list ([name]) with the tags that count as the same ([targets]). */
data class SynonymSource(val name: String?, val targets: List<Target>?) {
    /** A tag of the list: its [text] and the user's [note] on it. */
    data class Target(val text: String?, val note: String?)
}
