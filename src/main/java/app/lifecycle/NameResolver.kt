package app.lifecycle

/** Resolves a name from two parts; null when it has none. */
interface NameResolver {
    fun resolveName(s: String?, s1: String?): String?
}
