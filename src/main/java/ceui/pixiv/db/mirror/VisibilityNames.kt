package ceui.pixiv.db.mirror

/** The API's restrict value: "public" or "private" (the inverse of [VisibilityParser]). */
val Visibility.value: String
    get() = if (this == Visibility.PRIVATE) "private" else "public"

/** The name of this visibility in shelf keys. */
fun Visibility.label(): String = value

/** The restrict query segment of a shelf's path. */
fun Visibility.segment(): String = "restrict=$value"
