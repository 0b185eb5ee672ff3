package k7

/**
 * The reader's colours: background ([c]), text ([d]), secondary text ([e]), accent ([f]), link
 * ([g]), selection ([h]), highlight ([i]), divider ([j]) and title ([k]).
 */
class g_2(
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Int,
    @JvmField val g: Int,
    @JvmField val h: Int,
    @JvmField val i: Int,
    @JvmField val j: Int,
    @JvmField val k: Int,
)
