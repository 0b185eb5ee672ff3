package supply

/** Supplies an instance. */
interface InstanceSupplier {
    fun get(): Any
}
