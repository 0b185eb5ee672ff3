package app.download2

/** A menu item's action over a Boolean flag; [kind] 0: hands [callback] the flag turned over (the spoiler toggle). */
class ItemLoadCoroutine(
    private val callback: (Boolean) -> Unit,
    private val value: Boolean,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> callback(!value)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
