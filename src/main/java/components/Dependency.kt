package components

/**
 * What a component needs: [iface]; [type] 0 required, 1 optional, 2 the whole set of components
 * that provide it; [kind] 0 injected directly, other kinds through a provider (no ordering edge).
 */
data class Dependency(val iface: Class<*>, val type: Int, val kind: Int) {
    companion object {
        /** A required dependency on [iface], injected directly. */
        @JvmStatic
        fun required(iface: Class<*>): Dependency = Dependency(iface, 0, 0)
    }
}
