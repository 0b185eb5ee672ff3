package app.transform

import app.image.decode.SnapshotManifest

// Function object whose behaviour is selected by kind.
class StringAppender(
    val kind: Int,
    val items: ArrayList<Any?>
) : (Any?) -> Any? {

    /**
     * Kind 0 appends every item to the builder's resumeTransforms and creates the list when it is
     * null. Kind 1 collects the argument into items. Any other kind reports whether the pair at
     * index arg has the fixed first label.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val builder = arg as SnapshotManifest
                for (item in items) {
                    val str = item as String
                    val list = builder.resumeTransforms ?: ArrayList()
                    list.add(str)
                    builder.resumeTransforms = list
                }
                Unit
            }
            1 -> {
                val str = arg as String
                items.add(str)
                Unit
            }
            else -> {
                val idx = arg as Int
                val item = items[idx] as Pair<*, *>
                item.first == "Pixiv URL"
            }
        }
    }
}
