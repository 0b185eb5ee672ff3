package net

/** Holds a service once it is made. */
class ServiceHolder(@JvmField val service: Any?)
