package androidx.lifecycle

/**
 * Several roles behind one name; [kind] selects which. Kind 0 is the components container that
 * component factories (bf.e_2) are given: [d] hands out the component registered for a type.
 */
class c_2(
    @JvmField val kind: Int,
    private val components: Map<bf.s_2, Any?>,
) {

    /** A container of the given components, keyed by their types. */
    constructor(components: Map<bf.s_2, Any?>) : this(0, components)

    /** The component registered for [type]; a type that was never registered fails. */
    fun d(type: bf.s_2): Any? {
        require(components.containsKey(type)) { "No component registered for $type" }
        return components[type]
    }
}
