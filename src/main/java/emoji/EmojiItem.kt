package emoji

/** An emoji of the comment box: [name] is its text code, [resource] its drawable. */
class EmojiItem(val name: String, val resource: Int)
