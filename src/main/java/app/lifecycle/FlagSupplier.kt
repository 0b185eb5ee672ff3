package app.lifecycle

/** Gives the value of one flag (AppHelpers picks which by its kind). */
interface FlagSupplier {
    fun getFlag(): Any?
}
