package ceui.lisa.fragments

/** The handler of a flow subscription: takes each value that the flow emits. */
fun interface ChatServiceLocator {
    suspend fun handle(value: Any?)
}
