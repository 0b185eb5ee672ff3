package app.network.base

import app.keys.GenericKeyFactory

/** DiffUtil 的默认 payload：表示行内容有变化但没有额外的局部刷新信息。 */
val Sentinel: Any = Any()

/** 全局的 [FeedItem] 键工厂。 */
@Volatile
var keyFactory: KeyFactory = GenericKeyFactory()

/** 按 [keyOf] 去重，保留每个键第一次出现的项。 */
fun List<FeedItem>.distinctByKey(): ArrayList<FeedItem> {
    // The key includes the class, so items of different types with equal key() are both kept.
    val seen = HashSet<Pair<Class<*>, Any?>>(size)
    val out = ArrayList<FeedItem>()
    for (item in this) {
        if (seen.add(item.keyOf())) out.add(item)
    }
    return out
}

/** 条目的身份：运行时类型加 [FeedItem.key]。 */
fun FeedItem.keyOf(): Pair<Class<*>, Any?> =
    javaClass to key()
