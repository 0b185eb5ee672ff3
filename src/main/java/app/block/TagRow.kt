package app.block

/** A row of a user's tag search: the tag with its work count. */
class TagRow(val tag: Tag) {
    class Tag(val name: String?, val translatedName: String?, val count: Int)
}
