package ceui.lisa.fragments

/** The handoffs waiting to be taken, by key; guarded by the class lock. */
object UserHandoffStore {
    @JvmField
    val entries: MutableMap<String, UserHandoff> = HashMap()
}
