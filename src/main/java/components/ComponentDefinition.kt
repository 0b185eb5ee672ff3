package components

/**
 * A component of the app's dependency container: the interfaces it [provides], its [kind] (0: the
 * one implementation of each interface; any other kind: one of a set) and its [dependencies].
 */
class ComponentDefinition(
    val provides: Set<Class<*>>,
    val kind: Int,
    val dependencies: Set<Dependency>
) {
    override fun toString(): String = "Component<" + provides.joinToString { it.name } + ">{kind=$kind, deps=$dependencies}"
}
