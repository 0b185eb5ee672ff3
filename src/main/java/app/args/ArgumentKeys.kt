package app.args

/** What a user's works list is opened with: the TemplateActivity dataType of the list. */
class ArgumentKeys(@JvmField val dataType: String)
