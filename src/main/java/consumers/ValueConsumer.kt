package consumers

/** Told of an object as it is created. */
interface ValueConsumer {
    fun onCreate(id: Any?)
}
