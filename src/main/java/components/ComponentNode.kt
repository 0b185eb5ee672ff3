package components

/** A component in the dependency graph, with the nodes it needs and the nodes that need it. */
class ComponentNode(val definition: ComponentDefinition) {
    val children: MutableSet<ComponentNode> = HashSet()
    val parents: MutableSet<ComponentNode> = HashSet()
}
