package components

/** A provided interface, apart for a single implementation and for a set member ([isSet]). */
data class ComponentKey(val iface: Class<*>, val isSet: Boolean)
