package builders

/** A node of a tree under construction; its [state] counts its entries and is sealed when built. */
class TreeNode(@JvmField val state: State) {

    /** The entries counted so far; [seal] ends the building. */
    class State(count: Int) {
        var count: Int = count
            private set
        var isSealed: Boolean = false
            private set

        fun seal() {
            isSealed = true
        }
    }

    companion object {
        /** The shared node with no entries. */
        @JvmField
        val EMPTY = TreeNode(State(0).apply { seal() })
    }
}
