package components

/** Thrown when components depend on each other in a cycle. */
class DependencyCycleException(message: String) : RuntimeException(message)
