package k7

/**
 * The reader's text style: size in sp ([a]), paragraph spacing ([b]), line height factor ([c]),
 * horizontal margin in text sizes ([f]), letter spacing ([g]), bold ([h]), font id ([i]) and weight
 * ([j]), first-line indent ([p]) and vertical margin ([q]).
 */
class e_2(
    @JvmField val a: Float,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val f: Float,
    @JvmField val g: Float,
    @JvmField val h: Boolean,
    @JvmField val i: String,
    @JvmField val j: Int,
    @JvmField val p: Int,
    @JvmField val q: Int,
)
