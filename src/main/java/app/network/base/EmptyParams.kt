package app.network.base

/** The parameters of a list request that takes none: the second argument of the list mappers. */
object EmptyParams
