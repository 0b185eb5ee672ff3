package ceui.pixiv.db.synonym

/** A tag name together with the alias that the user gave it, if any. */
data class SynonymEntry(val name: String?, val alias: String?)
