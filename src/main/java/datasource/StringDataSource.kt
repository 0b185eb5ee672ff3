package datasource

/** Image data given as a string ([content]). */
class StringDataSource(@JvmField val content: String)
