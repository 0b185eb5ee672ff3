package app.factory

/** Supplies a new object. */
interface Supplier {
    fun supply(): Any?
}
