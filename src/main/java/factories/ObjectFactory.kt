package factories

/** Makes a new, empty object. */
interface ObjectFactory {
    fun removeAllStrokeRenderers(): Any
}
