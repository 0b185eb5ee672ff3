package app.scope

/** Owns the [service] that its jobs run in. */
class ScopeOwner(val service: Any?)
